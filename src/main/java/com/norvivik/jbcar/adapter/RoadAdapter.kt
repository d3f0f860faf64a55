package com.norvivik.jbcar.adapter

import android.widget.TextView

import com.chad.library.adapter.base.a_2
import com.chad.library.adapter.base.b_2
import com.norvivik.jbcar.R
import com.norvivik.jbcar.beans.RoadBean

class RoadAdapter : a_2<RoadBean, b_2>(R.layout.item_select) {
    override fun convert(holder: b_2, item: RoadBean) {
        val tvName = holder.c(R.id.tvName) as TextView
        holder.g(R.id.tvName,item.path_name)
        // Both branches set the colour, so a recycled row never keeps the colour of the item it
        // showed before.
        if(item.isSelect){
            tvName.setTextColor(mContext.getResources().getColor(R.color.theme_color))
        }else{
            tvName.setTextColor(mContext.getResources().getColor(R.color.theme_black))
        }
    }
}
