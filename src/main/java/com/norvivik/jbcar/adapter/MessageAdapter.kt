package com.norvivik.jbcar.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvivik.jbcar.R
import com.norvivik.jbcar.beans.MessageBean
import com.norvivik.jbcar.utils.UserUtil

class MessageAdapter :
    BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_message) {
    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        val ivImage = holder.getView(R.id.ivImage) as ImageView
        holder.setText(R.id.tvTitle,item.name)
        holder.setText(R.id.tvTime, item.time)
        holder.setText(R.id.tvContent, item.msg)
        // Every row loads the head of the user from UserUtil.user, not an image from the
        // message. The head is null when there is no user.
        Glide.with(mContext).load(UserUtil.user?.head)
            .placeholder(R.mipmap.four_7 ).into(ivImage)
        // The unread marker is passed true only for read_state 0.
        holder.setVisible(R.id.vUnread,item.read_state==0)
    }
}
