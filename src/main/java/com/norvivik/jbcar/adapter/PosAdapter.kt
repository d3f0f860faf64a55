package com.norvivik.jbcar.adapter

import android.widget.TextView

import com.chad.library.adapter.base.a_2
import com.chad.library.adapter.base.b_2
import com.norvivik.jbcar.R
import com.norvivik.jbcar.beans.PosBean

/**
 * Shares item_select with CarAdapter and RoadAdapter but applies no selection colour.
 */
class PosAdapter : a_2<PosBean, b_2>(R.layout.item_select) {
    override fun convert(holder: b_2, item: PosBean) {
        val tvName = holder.c(R.id.tvName) as TextView
        holder.g(R.id.tvName,item.point_pos_name)
    }
}
