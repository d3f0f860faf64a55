/*
 * Centered dialog that shows the given text in tv_content and closes when tv_cancel is tapped.
 */
package com.norvivik.jbcar.pop

import android.content.Context
import android.widget.TextView

import com.norvivik.jbcar.R
import com.lxj.xpopup.core.CenterPopupView

class NoticePop : CenterPopupView {
    var tv_cancel: TextView? = null
    var tv_content: TextView? = null
    var content: String? = null

    constructor(context: Context, content: String) : super(context) {
        this.content = content
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_notice
    }

    override fun onCreate() {
        super.onCreate()
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_content = findViewById(R.id.tv_content)
        // The text is set once in onCreate, so later changes to content do not update the view.
        tv_content!!.text = content
        tv_cancel!!.setOnClickListener { dismiss() }
    }

}
