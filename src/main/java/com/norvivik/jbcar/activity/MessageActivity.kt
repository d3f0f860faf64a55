/*
 * Shows the message list in a vertical RecyclerView. The adapter, layout manager, presenter and
 * view binding are supplied to the RecycleViewActivity base through its provide and create hooks.
 * After the base setup, it registers on EventBus and asks the presenter for the first page. When a
 * NoticeBean of type 5 arrives, it reports every still-unread item currently in the adapter to the
 * server as read.
 */
package com.norvivik.jbcar.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvivik.jbcar.adapter.MessageAdapter
import com.norvivik.jbcar.base.RecycleViewActivity
import com.norvivik.jbcar.beans.MessageBean
import com.norvivik.jbcar.beans.MessageIdBean
import com.norvivik.jbcar.beans.NoticeBean
import com.norvivik.jbcar.databinding.ActivityListBinding
import com.norvivik.jbcar.network.HttpUtils
import com.norvivik.jbcar.network.Net
import com.norvivik.jbcar.network.SubscriberRes
import com.norvivik.jbcar.presenter.MessagePresenter
import com.norvivik.jbcar.utils.UserUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList
import java.util.HashMap

class MessageActivity : RecycleViewActivity<MessagePresenter, MessageAdapter, MessageBean, ActivityListBinding>() {
    override fun provideAdapter(): MessageAdapter {
        return MessageAdapter()
    }

    override fun provideLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun createPresenter(): MessagePresenter {
        return MessagePresenter()
    }

    override fun getViewBinding(): ActivityListBinding {
        return ActivityListBinding.inflate(layoutInflater)
    }

    override fun initAllMembersView() {
        super.initAllMembersView()
        EventBus.getDefault().register(this)
        bind.titleBar.tvHead.text="消息"
        bind.titleBar.ivBack.setOnClickListener { finish() }
        // Arguments follow the page, count order used in TestActivity: page 1 with 20 items.
        presenter!!.getList(1,20)
    }

    /**
     * Collects the ids of adapter items whose read_state is 0 into msg_list. company_id is sent as
     * a JSON string and the list as a JSON body. If there are no unread items, an empty list is
     * still sent. The response is ignored, so local read_state values are not changed here.
     */
    fun msgSetState(){
        val map = HashMap<String, Any>()
        map["company_id"] = UserUtil.user!!.companyId!!
        val map1 = HashMap<String, Any>()
        val list: MutableList<MessageIdBean> = ArrayList()
        for (i in adapter!!.data.indices) {
            if(adapter!!.data[i].read_state==0){
                val bean = MessageIdBean()
                bean.id=adapter!!.data[i].id
                list.add(bean)
            }

        }
        map1["msg_list"] = list
        val call = Net.service.msgSetState(HttpUtils.getJsonString(map), HttpUtils.getJson(map1))
        object : SubscriberRes<String?>(call) {
            override fun completeDialog() {}
            override fun onSuccess(s: String?) {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdata(msg: NoticeBean) {
        if(msg.type==5){
            msgSetState()
        }
    }

}
