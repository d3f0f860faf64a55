/*
 * Static screen that wires the title bar's back button to finish and fills the title and content
 * views with fixed text; everything else comes from BaseActivity.
 */
package com.norvivik.jbcar.activity

import com.norvivik.jbcar.base.BaseActivity
import com.norvivik.jbcar.databinding.ActivitySecondBinding
import com.norvivik.jbcar.presenter.SecondPresenter

class SecondActivity : BaseActivity<SecondPresenter, ActivitySecondBinding>() {
    override fun createPresenter(): SecondPresenter {
        return SecondPresenter()
    }

    override fun getViewBinding(): ActivitySecondBinding {
        return ActivitySecondBinding.inflate(layoutInflater)
    }

    override fun initAllMembersView() {
        baseBinding.titleBar.ivBack.setOnClickListener { finish() }
        baseBinding.titleBar.tvHead.text="云间行客"
        baseBinding.tvContent.text="取次花丛懒回顾\n半缘修道半缘君"
    }

}
