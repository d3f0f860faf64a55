/*
 * Binds a RoadBean to an item_select row, showing path_name in the theme color when isSelect is
 * true and in black otherwise.
 */
package com.norvivik.jbcar.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvivik.jbcar.R
import com.norvivik.jbcar.beans.RoadBean

class RoadAdapter : BaseQuickAdapter<RoadBean, BaseViewHolder>(R.layout.item_select) {
    override fun convert(holder: BaseViewHolder, item: RoadBean) {
        val tvName = holder.getView(R.id.tvName) as TextView
        holder.setText(R.id.tvName,item.path_name)
        // Both branches set a color, so a recycled row always matches the current item's
        // selection.
        if(item.isSelect){
            tvName.setTextColor(mContext.getResources().getColor(R.color.theme_color))
        }else{
            tvName.setTextColor(mContext.getResources().getColor(R.color.theme_black))
        }
    }
}
