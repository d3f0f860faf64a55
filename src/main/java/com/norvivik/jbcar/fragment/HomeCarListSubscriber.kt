package com.norvivik.jbcar.fragment

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.norvivik.jbcar.beans.CarBean
import com.norvivik.jbcar.network.BaseEntityRes
import com.norvivik.jbcar.network.SubscriberRes
import com.norvivik.jbcar.pop.CarInfoPop
import com.norvivik.jbcar.pop.CarPop
import com.lxj.xpopup.core.BasePopupView
import retrofit2.Call
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import java.util.ArrayList

class HomeCarListSubscriber(private val type: Int,
                            private val homeFragment: HomeFragment,
                            call: Call<BaseEntityRes<ArrayList<CarBean>>>) :
    SubscriberRes<ArrayList<CarBean>>(call) {
    override fun completeDialog() {

    }

    override fun onSuccess(list: ArrayList<CarBean>?) {
        // An answer that arrives after the fragment has left its screen has nothing to show on.
        if (!homeFragment.isAdded) return
        var popupView: BasePopupView? = null
        if (list.isNullOrEmpty()) {
            ToastUtils.showShort("暂无车辆")
            return
        }
        when (type) {
            1 -> {
                if (!TextUtils.isEmpty(homeFragment.bind!!.tvLidar.text.toString())) {
                    for (i in list.indices) {
                        list[i].isSelect =
                            list[i].name == homeFragment.bind!!.tvLidar.text.toString()
                    }
                }
                popupView = XPopup.Builder(homeFragment.context)
                    .popupPosition(PopupPosition.Top)
                    .isTouchThrough(true)
                    .isDestroyOnDismiss(true)
                    .atView(homeFragment.bind!!.tvLidar)
                    .isCenterHorizontal(true)
                    .hasShadowBg(false)
                    .asCustom(homeFragment.context?.let {
                        CarPop(
                            it, list, onConfirmListener = object : CarPop.OnConfirmListener {
                                override fun onClickFirm(bean: CarBean?, mPosition: Int) {
                                    homeFragment.carOne = bean
                                    homeFragment.bind!!.tvLidar.text = bean?.name
                                    homeFragment.changeMarker(bean!!, mPosition)
                                }
                            }
                        )
                    })
            }
            2 -> {
                if (!TextUtils.isEmpty(homeFragment.bind!!.tvCar.text.toString())) {
                    for (i in list.indices) {
                        list[i].isSelect =
                            list[i].name == homeFragment.bind!!.tvCar.text.toString()
                    }
                }
                popupView = XPopup.Builder(homeFragment.context)
                    .popupPosition(PopupPosition.Top)
                    .isTouchThrough(true)
                    .isDestroyOnDismiss(true)
                    .atView(homeFragment.bind!!.tvCar)
                    .isCenterHorizontal(true)
                    .hasShadowBg(false)
                    .asCustom(homeFragment.context?.let {
                        CarPop(
                            it, list, onConfirmListener = object : CarPop.OnConfirmListener {
                                override fun onClickFirm(bean: CarBean?, mPosition: Int) {
                                    homeFragment.carTwo = bean
                                    homeFragment.changeMarker(bean!!, mPosition)
                                    homeFragment.bind!!.tvCar.text = homeFragment.carTwo?.name
                                    homeFragment.workTime()
                                }
                            }
                        )
                    })
            }
            // 更新地图上的车辆标记
            3 -> {
                if (homeFragment.carList.size == list.size && homeFragment.carList.size != 0) {
                    for (i in list.indices) {
                        for (j in homeFragment.carList.indices) {
                            if (homeFragment.carList[j].id == list[i].id) {
                                if (homeFragment.carList[j].lat != list[i].lat || homeFragment.carList[j].lon != list[i].lon || homeFragment.carList[j].online != list[i].online) {
                                    homeFragment.clearMarkers(list[i].id)
                                    homeFragment.makeMarker(list[i])
                                }
                            }
                        }
                    }
                } else {
                    for (i in list) {
                        homeFragment.makeMarker(i)
                    }
                }
                homeFragment.carList = list
                homeFragment.updateType()
            }
            // 在线车辆信息弹窗
            4 -> {
                val dataCar = ArrayList<CarBean>()
                for (i in list.indices) {
                    if (list[i].online == "在线") {
                        dataCar.add(list[i])
                    }
                }
                if (dataCar.size == 0) {
                    ToastUtils.showShort("暂无在线车辆")
                } else {
                    popupView = XPopup.Builder(homeFragment.context)
                        .asCustom(CarInfoPop(homeFragment.context!!, dataCar))
                }
            }
        }
        popupView?.show()
    }

}
