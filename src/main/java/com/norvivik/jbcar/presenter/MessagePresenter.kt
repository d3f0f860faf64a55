/*
 * Loads messages for the stored user's company, appends them to the list view and then posts a
 * NoticeBean(5) on the default EventBus.
 */
package com.norvivik.jbcar.presenter

import com.norvivik.jbcar.beans.MessageBean
import com.norvivik.jbcar.beans.NoticeBean
import com.norvivik.jbcar.network.HttpUtils
import com.norvivik.jbcar.network.Net
import com.norvivik.jbcar.network.SubscriberRes
import com.norvivik.jbcar.utils.UserUtil
import com.norvivik.jbcar.view.ArrayView
import org.greenrobot.eventbus.EventBus

class MessagePresenter : ListPresenter<ArrayView<MessageBean?>?>() {
    /**
     * The request carries only company_id, so page and pageSize do not change what is fetched.
     */
    override fun getList(page: Int, pageSize: Int) {
        val map: HashMap<String, Any> = HashMap()
        // This needs a stored user with a companyId, because each !! throws on null.
        map["company_id"] = UserUtil.user!!.companyId!!
        val call = Net.service.getMessage(HttpUtils.getJsonString(map))
        object : SubscriberRes<ArrayList<MessageBean?>?>(call) {
            override fun onSuccess(list: ArrayList<MessageBean?>?) {
                view!!.addNews(list)
                EventBus.getDefault().post(NoticeBean(5))
            }

            override fun completeDialog() {
            }
        }
    }
}
