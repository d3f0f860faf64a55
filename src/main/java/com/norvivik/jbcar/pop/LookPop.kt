/*
 * Bottom sheet with two actions and a cancel button. tv_look reports type 1 and tv_control reports
 * type 2 to the listener, and each then dismisses the sheet. tv_cancel only dismisses.
 */
package com.norvivik.jbcar.pop

import android.content.Context
import android.widget.TextView

import com.norvivik.jbcar.R
import com.lxj.xpopup.core.BottomPopupView

class LookPop : BottomPopupView {

    var onConfirmListener: OnConfirmListener? = null
    var tv_look: TextView? = null
    var tv_control: TextView? = null
    var tv_cancel: TextView? = null

    constructor(
        context: Context,
        onConfirmListener: OnConfirmListener
    ) : super(context) {
        this.onConfirmListener = onConfirmListener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_look
    }

    override fun onCreate() {
        super.onCreate()
        tv_look = findViewById(R.id.tv_look)
        tv_control = findViewById(R.id.tv_control)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_look!!.setOnClickListener {
            // The listener is called before dismiss.
            onConfirmListener!!.onClickFirm(1)
            dismiss()
        }
        tv_control!!.setOnClickListener {
            onConfirmListener!!.onClickFirm(2)
            dismiss()
        }
        tv_cancel!!.setOnClickListener { dismiss() }


    }

    /**
     * type is 1 for tv_look and 2 for tv_control, the only values sent by this class.
     */
    interface OnConfirmListener {
        fun onClickFirm(type: Int)
    }

}
