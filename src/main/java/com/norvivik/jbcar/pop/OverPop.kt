/*
 * Centered confirm dialog. tv_sure calls the listener's onClickFirm and then dismisses, while
 * tv_cancel dismisses without calling the listener.
 */
package com.norvivik.jbcar.pop

import android.content.Context
import android.widget.TextView

import com.norvivik.jbcar.R
import com.lxj.xpopup.core.CenterPopupView

class OverPop : CenterPopupView {

    var onConfirmListener: OnConfirmListener? = null
    var tv_cancel: TextView? = null
    var tv_sure: TextView? = null

    constructor(
        context: Context,
        onConfirmListener: OnConfirmListener
    ) : super(context) {
        this.onConfirmListener = onConfirmListener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_over
    }

    override fun onCreate() {
        super.onCreate()
        tv_sure = findViewById(R.id.tv_sure)
        tv_cancel = findViewById(R.id.tv_cancel)
        // The confirm callback runs before dismiss, so it happens even though the dialog then
        // closes.
        tv_sure!!.setOnClickListener {
            onConfirmListener!!.onClickFirm()
            dismiss()
        }
        tv_cancel!!.setOnClickListener { dismiss() }


    }

    interface OnConfirmListener {
        fun onClickFirm()
    }

}
