/*
 * Binds a PosBean to an item_select row, showing its point_pos_name. Unlike the car and road rows,
 * it applies no selection color.
 */
package com.norvivik.jbcar.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvivik.jbcar.R
import com.norvivik.jbcar.beans.PosBean

class PosAdapter : BaseQuickAdapter<PosBean, BaseViewHolder>(R.layout.item_select) {
    override fun convert(holder: BaseViewHolder, item: PosBean) {
        val tvName = holder.getView(R.id.tvName) as TextView
        holder.setText(R.id.tvName,item.point_pos_name)
    }
}
