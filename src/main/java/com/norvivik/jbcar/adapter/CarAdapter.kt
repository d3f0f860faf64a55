/*
 * Binds a CarBean to a selectable row in the item_select layout, showing its name, with the name
 * color chosen from the bean's isSelect flag.
 */
package com.norvivik.jbcar.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvivik.jbcar.R
import com.norvivik.jbcar.beans.CarBean

class CarAdapter : BaseQuickAdapter<CarBean, BaseViewHolder>(R.layout.item_select) {
    override fun convert(helper: BaseViewHolder, item: CarBean?) {
        val tvName = helper.getView(R.id.tvName) as TextView
        helper.setText(R.id.tvName,item!!.name)
        // The color is set on both branches of every bind, so a recycled row never keeps the
        // previous car's highlight.
        if(item.isSelect){
            tvName.setTextColor(mContext.getResources().getColor(R.color.theme_color))
        }else{
            tvName.setTextColor(mContext.getResources().getColor(R.color.theme_black))
        }
    }
}
