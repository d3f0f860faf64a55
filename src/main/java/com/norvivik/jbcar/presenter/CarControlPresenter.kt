/*
 * Fetches monitoring data for one car and forwards the returned ControlBean to the attached view.
 */
package com.norvivik.jbcar.presenter

import com.norvivik.jbcar.base.BasePresenter
import com.norvivik.jbcar.beans.ControlBean
import com.norvivik.jbcar.network.HttpUtils
import com.norvivik.jbcar.network.Net
import com.norvivik.jbcar.network.SubscriberRes
import com.norvivik.jbcar.view.EntityView

class CarControlPresenter : BasePresenter<EntityView<ControlBean>>() {
    fun monitor(carId: Int) {
        val map: HashMap<String, Any> =
            HashMap()
        map["car_id"] = carId


        // The car id map is turned into a JSON string by HttpUtils, and the call built from it is
        // handed to the anonymous SubscriberRes below.
        val call =Net.service.monitor(HttpUtils.getJsonString(map))
        object : SubscriberRes<ControlBean?>(call) {
            override fun onSuccess(bean: ControlBean?) {
                // The safe call on view skips the update when no view is attached.
                view?.model(bean!!)

            }
            override fun completeDialog() {
            }

        }
    }
}
