package com.norvivik.jbcar.adapter

import android.widget.TextView

import com.chad.library.adapter.base.a_2
import com.chad.library.adapter.base.b_2
import com.norvivik.jbcar.R
import com.norvivik.jbcar.beans.CarBean

/**
 * Both branches set the colour, so a recycled row never keeps the colour of the item it showed
 * before.
 */
class CarAdapter : a_2<CarBean, b_2>(R.layout.item_select) {
    override fun convert(helper: b_2, item: CarBean?) {
        val tvName = helper.c(R.id.tvName) as TextView
        // A null item throws here.
        helper.g(R.id.tvName,item!!.name)
        if(item.isSelect){
            tvName.setTextColor(mContext.getResources().getColor(R.color.theme_color))
        }else{
            tvName.setTextColor(mContext.getResources().getColor(R.color.theme_black))
        }
    }
}
