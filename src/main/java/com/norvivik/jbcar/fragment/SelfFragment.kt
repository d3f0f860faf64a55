package com.norvivik.jbcar.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.norvivik.jbcar.R
import com.norvivik.jbcar.activity.LoginActivity
import com.norvivik.jbcar.activity.MessageActivity
import com.norvivik.jbcar.base.BaseApp
import com.norvivik.jbcar.base.BaseFragment
import com.norvivik.jbcar.beans.MessageBean
import com.norvivik.jbcar.beans.NoticeBean
import com.norvivik.jbcar.databinding.FragmentSelfBinding
import com.norvivik.jbcar.network.HttpUtils
import com.norvivik.jbcar.network.Net
import com.norvivik.jbcar.network.SubscriberRes
import com.norvivik.jbcar.presenter.SelfPresenter
import com.norvivik.jbcar.utils.ActivityUtil
import com.norvivik.jbcar.utils.UserUtil
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class SelfFragment : BaseFragment<SelfPresenter, FragmentSelfBinding>() {
    override fun createPresenter(): SelfPresenter {
        return SelfPresenter()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSelfBinding {
        return FragmentSelfBinding.inflate(inflater, container, false)
    }

    override fun initAllMembersView(view: View?) {
        // 消息
        bind!!.llMessage.setOnClickListener {
            startActivity(
                MessageActivity::class.java
            )
        }

        // 设置
        bind!!.llSetting.setOnClickListener {

        }
    }

    override fun onResume() {
        super.onResume()
        bind!!.tvName.text = UserUtil.user?.user_name
        bind!!.tvId.text = "ID：${UserUtil.user?.user_id}"
        bind!!.tvExit.setOnClickListener {
            UserUtil.cleanInfo()
            EventBus.getDefault().post(NoticeBean(8))
            ActivityUtil.finishActivitys()
            startActivity(
                Intent(
                    BaseApp.context,
                    LoginActivity::class.java
                )
            )
        }
        Glide.with(this).load(UserUtil.user?.head).placeholder(R.mipmap.four_7).into(bind!!.ivHead)
        // 获取未读消息数量
        getUnReadMessage()
    }

    // 获取未读消息数量
    fun getUnReadMessage() {
        val param: MutableMap<String, Any> = HashMap()
        param["company_id"] = UserUtil.user!!.companyId!!
        val call = Net.service.getMessage(HttpUtils.getJsonString(param))
        object : SubscriberRes<ArrayList<MessageBean>>(call) {
            override fun completeDialog() {
            }

            override fun onSuccess(ts: ArrayList<MessageBean>?) {
                var unread = 0
                for (i in ts!!.indices) {
                    if (ts[i].read_state == 0) {
                        unread++
                    }
                }
                if (unread != 0) {
                    bind!!.tvNum.visibility = View.VISIBLE
                    bind!!.tvNum.text = unread.toString()
                } else {
                    bind!!.tvNum.visibility = View.GONE
                }
            }
        }
    }
}
