package com.norvivik.jbcar.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.a_2
import com.chad.library.adapter.base.b_2
import com.norvivik.jbcar.R
import com.norvivik.jbcar.beans.MessageBean
import com.norvivik.jbcar.utils.UserUtil

class MessageAdapter :
    a_2<MessageBean, b_2>(R.layout.item_message) {
    override fun convert(holder: b_2, item: MessageBean) {
        val ivImage = holder.c(R.id.ivImage) as ImageView
        holder.g(R.id.tvTitle,item.name)
        holder.g(R.id.tvTime, item.time)
        holder.g(R.id.tvContent, item.msg)
        // Every row loads the head of the user from UserUtil.getUser(), not an image from the
        // message. The head is null when there is no user.
        Glide.with(mContext).r(UserUtil.getUser()?.head)
            .placeholder(R.mipmap.four_7 ).l(ivImage)
        // The unread marker is passed true only for read_state 0.
        holder.i(R.id.vUnread,item.read_state==0)
    }
}
