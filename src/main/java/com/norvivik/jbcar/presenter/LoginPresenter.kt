/*
 * Sends login data to the server, saves the returned user through UserUtil and passes it to the
 * attached view.
 */
package com.norvivik.jbcar.presenter

import com.norvivik.jbcar.base.BasePresenter
import com.norvivik.jbcar.beans.UserBean
import com.norvivik.jbcar.network.HttpUtils
import com.norvivik.jbcar.network.Net
import com.norvivik.jbcar.network.SubscriberRes
import com.norvivik.jbcar.utils.UserUtil
import com.norvivik.jbcar.view.EntityView

class LoginPresenter : BasePresenter<EntityView<UserBean>>() {
    fun login(map: HashMap<String, Any>) {
        // This uses getJson on the map, where the other presenters use getJsonString.
        val call = Net.service.login(HttpUtils.getJson(map))
        object : SubscriberRes<UserBean?>(call) {
            override fun onSuccess(bean: UserBean?) {
                // The user is saved before the null check, so a null result is written as well.
                UserUtil.putUser(bean)
                bean?.let {
                    view?.model(it)
                }
            }

            override fun completeDialog() {
            }

        }
    }
}
