/*
 * Binds one sensor StatusBean, as built by CarInfoAdapter, to an item_moreinfo cell showing the
 * name and a status label.
 */
package com.norvivik.jbcar.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvivik.jbcar.R
import com.norvivik.jbcar.beans.StatusBean

class StatusAdapter: BaseQuickAdapter<StatusBean, BaseViewHolder>(R.layout.item_moreinfo) {
    override fun convert(helper: BaseViewHolder, item: StatusBean?) {
        var tvStatus = helper.getView(R.id.tvStatus) as TextView
        helper.setText(R.id.tvName,item?.name)
        // A value of 0 gives the red abnormal label, and 1 gives the normal label in the theme
        // color. Any other value, such as 2, sets neither, so tvStatus keeps whatever text and
        // color it already had.
        if(item?.value==0){
            tvStatus.setText("不正常")
            tvStatus.setTextColor(mContext.resources.getColor(R.color.theme_red))
        }else
            if(item?.value==1){
                tvStatus.setText("正常")
                tvStatus.setTextColor(mContext.resources.getColor(R.color.theme_color))
            }
    }

}
