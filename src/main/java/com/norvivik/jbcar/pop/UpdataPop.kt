/*
 * Shows a centered prompt about a new app version, with the version and notes from an UpdataBean.
 * Confirming calls OnConfirmListener and then closes the popup. For a forced update the close
 * button is hidden, so confirming is the only way out of the popup's own controls.
 */
package com.norvivik.jbcar.pop

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norvivik.jbcar.R
import com.norvivik.jbcar.beans.UpdataBean
import com.lxj.xpopup.core.CenterPopupView

class UpdataPop(context: Context, updataBean: UpdataBean, onConfirmListener: OnConfirmListener) : CenterPopupView(context) {
    var tv_versionname: TextView? = null
    var tv_content: TextView? = null
    var tv_sure: TextView? = null
    var iv_close: ImageView? = null
    var onConfirmListener: OnConfirmListener? = null
    var updataBean: UpdataBean? = null

    interface OnConfirmListener {
        fun onClickFirm()
    }

    init {
        this.onConfirmListener = onConfirmListener
        this.updataBean = updataBean
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_updata
    }

    override fun onCreate() {
        super.onCreate()
        tv_versionname = findViewById(R.id.tv_versionname)
        tv_content = findViewById(R.id.tv_content)
        tv_sure = findViewById(R.id.tv_sure)
        iv_close = findViewById(R.id.iv_close)

        // Only is_force equal to 1 hides the close button; 0 or any other value leaves it visible.
        iv_close!!.visibility = if (updataBean!!.is_force == 1) View.GONE else View.VISIBLE
        // The prefix means "new version found", so a version of 2.1 is shown as "发现新版本V2.1".
        tv_versionname!!.text = "发现新版本V" + updataBean!!.version
        tv_content!!.text = updataBean!!.content

        // The callback runs before dismiss, so the caller acts while the prompt is still showing.
        tv_sure!!.setOnClickListener {
            onConfirmListener!!.onClickFirm()
            dismiss()
        }
        iv_close!!.setOnClickListener { dismiss() }
    }
}
