package com.norvivik.jbcar.fragment

import com.blankj.utilcode.util.ToastUtils
import com.norvivik.jbcar.beans.PosBean
import com.norvivik.jbcar.beans.TaskBean
import com.norvivik.jbcar.network.BaseEntityRes
import com.norvivik.jbcar.network.SubscriberRes
import com.norvivik.jbcar.pop.PosPop
import com.lxj.xpopup.core.BasePopupView
import retrofit2.Call
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import java.util.ArrayList

class HomePosListSubscriber(private val type: Int,
                            private val homeFragment: HomeFragment,
                            call: Call<BaseEntityRes<ArrayList<PosBean>>>) :
    SubscriberRes<ArrayList<PosBean>>(call) {
    override fun completeDialog() {

    }

    override fun onSuccess(list: ArrayList<PosBean>?) {
        if (list!!.size == 0 && type != 0) {
            ToastUtils.showLong("请先添加点位")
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
                popupView = XPopup.Builder(homeFragment.context)
                    .popupPosition(PopupPosition.Top)
                    .isTouchThrough(true)
                    .isDestroyOnDismiss(true)
                    .atView(homeFragment.bind!!.tvJiashui)
                    .isCenterHorizontal(true)
                    .hasShadowBg(false)
                    .asCustom(homeFragment.context?.let {
                        PosPop(
                            it, list, onConfirmListener = object : PosPop.OnConfirmListener {
                                override fun onClickFirm(bean: PosBean?) {
                                    val taskBean = TaskBean()
                                    taskBean.start_time = TimeUtils.getNowString()
                                    taskBean.task_name = bean!!.point_pos_name
                                    taskBean.task_id = bean.id
                                    taskBean.task_type = type
                                    taskBean.task_state = -1
                                    homeFragment.headTask.add(taskBean)
                                    ToastUtils.showShort("创建成功")
                                }
                            }
                        )
                    })
            }

            2 -> {
                popupView = XPopup.Builder(homeFragment.context)
                    .popupPosition(PopupPosition.Top)
                    .isTouchThrough(true)
                    .isDestroyOnDismiss(true)
                    .atView(homeFragment.bind!!.tvChongdian)
                    .isCenterHorizontal(true)
                    .hasShadowBg(false)
                    .asCustom(homeFragment.context?.let {
                        PosPop(
                            it, list, onConfirmListener = object : PosPop.OnConfirmListener {
                                override fun onClickFirm(bean: PosBean?) {
                                    val taskBean = TaskBean()
                                    taskBean.start_time = TimeUtils.getNowString()
                                    taskBean.task_name = bean!!.point_pos_name
                                    taskBean.task_id = bean.id
                                    taskBean.task_type = type
                                    taskBean.task_state = -1
                                    homeFragment.headTask.add(taskBean)
                                    ToastUtils.showShort("创建成功")
                                }
                            }
                        )
                    })
            }
            3 -> {
                popupView = XPopup.Builder(homeFragment.context)
                    .popupPosition(PopupPosition.Top)
                    .isTouchThrough(true)
                    .isDestroyOnDismiss(true)
                    .atView(homeFragment.bind!!.tvDaolaji)
                    .isCenterHorizontal(true)
                    .hasShadowBg(false)
                    .asCustom(homeFragment.context?.let {
                        PosPop(
                            it, list, onConfirmListener = object : PosPop.OnConfirmListener {
                                override fun onClickFirm(bean: PosBean?) {
                                    val taskBean = TaskBean()
                                    taskBean.start_time = TimeUtils.getNowString()
                                    taskBean.task_name = bean!!.point_pos_name
                                    taskBean.task_id = bean.id
                                    taskBean.task_type = type
                                    taskBean.task_state = -1
                                    homeFragment.headTask.add(taskBean)
                                    ToastUtils.showShort("创建成功")
                                }
                            }
                        )
                    })
            }
        }
        popupView?.show()
    }
}
