package com.norvivik.jbcar.fragment

import com.blankj.utilcode.util.ToastUtils
import com.norvivik.jbcar.beans.PosBean
import com.norvivik.jbcar.beans.TaskBean
import com.norvivik.jbcar.databinding.FragmentHomeBinding
import com.norvivik.jbcar.network.BaseEntityRes
import com.norvivik.jbcar.network.SubscriberRes
import com.norvivik.jbcar.pop.PosPop
import com.lxj.xpopup.core.BasePopupView
import retrofit2.Call
import s1.q_2
import u4.a_2
import w4.d_2
import java.util.ArrayList

class HomePosListSubscriber(private val type: Int,
                            private val homeFragment: HomeFragment,
                            call: Call<BaseEntityRes<ArrayList<PosBean>>>) :
    SubscriberRes<ArrayList<PosBean>>(call) {
    override fun completeDialog() {

    }

    override fun onSuccess(list: ArrayList<PosBean>?) {
        if (list!!.size == 0 && type != 0) {
            ToastUtils.s("请先添加点位")
            return
        }
        var popupView: BasePopupView? = null
        when (type) {
            0 -> {
                for (i in list.indices) {
                    homeFragment.makeMarkerPos(list[i])
                }
            }
            1 -> {
                popupView = a_2.a_3(homeFragment.context)
                    .i(d_2.Top)
                    .h(true)
                    .g(true)
                    .b((homeFragment.bind as FragmentHomeBinding).tvJiashui)
                    .f(true)
                    .e(false)
                    .a(homeFragment.context?.let {
                        PosPop(
                            it, list, onConfirmListener = object : PosPop.OnConfirmListener {
                                override fun onClickFirm(bean: PosBean?) {
                                    val taskBean = TaskBean()
                                    taskBean.start_time = q_2.e()
                                    taskBean.task_name = bean!!.point_pos_name
                                    taskBean.task_id = bean.id
                                    taskBean.task_type = type
                                    taskBean.task_state = -1
                                    homeFragment.headTask.add(taskBean)
                                    ToastUtils.r("创建成功")
                                }
                            }
                        )
                    })
            }

            2 -> {
                popupView = a_2.a_3(homeFragment.context)
                    .i(d_2.Top)
                    .h(true)
                    .g(true)
                    .b((homeFragment.bind as FragmentHomeBinding).tvChongdian)
                    .f(true)
                    .e(false)
                    .a(homeFragment.context?.let {
                        PosPop(
                            it, list, onConfirmListener = object : PosPop.OnConfirmListener {
                                override fun onClickFirm(bean: PosBean?) {
                                    val taskBean = TaskBean()
                                    taskBean.start_time = q_2.e()
                                    taskBean.task_name = bean!!.point_pos_name
                                    taskBean.task_id = bean.id
                                    taskBean.task_type = type
                                    taskBean.task_state = -1
                                    homeFragment.headTask.add(taskBean)
                                    ToastUtils.r("创建成功")
                                }
                            }
                        )
                    })
            }
            3 -> {
                popupView = a_2.a_3(homeFragment.context)
                    .i(d_2.Top)
                    .h(true)
                    .g(true)
                    .b((homeFragment.bind as FragmentHomeBinding).tvDaolaji)
                    .f(true)
                    .e(false)
                    .a(homeFragment.context?.let {
                        PosPop(
                            it, list, onConfirmListener = object : PosPop.OnConfirmListener {
                                override fun onClickFirm(bean: PosBean?) {
                                    val taskBean = TaskBean()
                                    taskBean.start_time = q_2.e()
                                    taskBean.task_name = bean!!.point_pos_name
                                    taskBean.task_id = bean.id
                                    taskBean.task_type = type
                                    taskBean.task_state = -1
                                    homeFragment.headTask.add(taskBean)
                                    ToastUtils.r("创建成功")
                                }
                            }
                        )
                    })
            }
        }
        popupView?.show()
    }
}
