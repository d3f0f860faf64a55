package com.norvivik.jbcar.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.a_2
import com.chad.library.adapter.base.b_2
import com.norvivik.jbcar.R
import com.norvivik.jbcar.beans.TaskBean

class TaskAdapter(var serial:String) :
    a_2<TaskBean, b_2>(R.layout.item_task) {
    override fun convert(holder: b_2, item: TaskBean) {
        val ivXiaFa = holder.c(R.id.ivXiaFa) as ImageView
        val ivShanChu = holder.c(R.id.ivShanChu) as ImageView
        val ivYiFa = holder.c(R.id.ivYiFa) as ImageView
        val ivOver = holder.c(R.id.ivOver) as ImageView
        // Every row shows the same serial from the constructor, not a value from the item.
        holder.g(R.id.tvTaskName,serial)
        holder.g(R.id.tvTaskPath, item.task_name)
        holder.g(R.id.tvStartTime, item.start_time)
        holder.b(R.id.ivXiaFa)
        holder.b(R.id.ivShanChu)
        holder.b(R.id.ivOver)
        // States 0 and 1 show the same icons and differ only in status text. State 2 shows only
        // ivYiFa. A task_state outside -1..2 changes neither the text nor any icon, so a reused
        // row keeps its earlier look.
        when(item.task_state){
            -1 -> {
                holder.g(R.id.tvStatus,"未下发")
                ivXiaFa.setVisibility(View.VISIBLE)
                ivShanChu.setVisibility(View.VISIBLE)
                ivYiFa.setVisibility(View.GONE)
            }
            0->{
                holder.g(R.id.tvStatus,"待执行")
                ivXiaFa.setVisibility(View.GONE)
                ivShanChu.setVisibility(View.GONE)
                ivYiFa.setVisibility(View.GONE)
                ivOver.setVisibility(View.VISIBLE)
            }
            1->{
                holder.g(R.id.tvStatus,"未完成")
                ivXiaFa.setVisibility(View.GONE)
                ivShanChu.setVisibility(View.GONE)
                ivYiFa.setVisibility(View.GONE)
                ivOver.setVisibility(View.VISIBLE)
            }
            2 -> {
                holder.g(R.id.tvStatus,"完成")
                ivXiaFa.setVisibility(View.GONE)
                ivShanChu.setVisibility(View.GONE)
                ivYiFa.setVisibility(View.VISIBLE)
                ivOver.setVisibility(View.GONE)
            }
        }
    }
}
