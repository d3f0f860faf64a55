package com.norvivik.jbcar.fragment

import com.norvivik.jbcar.beans.RoadBean
import com.norvivik.jbcar.pop.RoadPop

class RoadPopConfirmListener(private val homeFragment: HomeFragment) :
    RoadPop.OnConfirmListener {
    override fun onClickFirm(bean: RoadBean) {
        homeFragment.roadBean = bean
        homeFragment.bind!!.tvStreet.text = bean.path_name
        homeFragment.getPathDetail(homeFragment.roadBean!!.id)
    }
}
