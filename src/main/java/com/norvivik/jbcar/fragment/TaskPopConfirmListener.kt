package com.norvivik.jbcar.fragment

import com.norvivik.jbcar.pop.TaskPop

class TaskPopConfirmListener(private val homeFragment: HomeFragment) :
    TaskPop.OnConfirmListener {
    override fun onClickFirm(i: Int) {
        homeFragment.headTask.removeAt(i)
    }


}
