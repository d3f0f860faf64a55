/*
 * Binds TaskBean rows in the item_task layout. Each row shows the adapter-wide serial, the task
 * name, the start time and a state label, and the action icons are switched by task_state. Taps on
 * the issue, delete and over icons are passed to the adapter's child-click listener.
 */
package com.norvivik.jbcar.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvivik.jbcar.R
import com.norvivik.jbcar.beans.TaskBean

class TaskAdapter(var serial:String) :
    BaseQuickAdapter<TaskBean, BaseViewHolder>(R.layout.item_task) {
    override fun convert(holder: BaseViewHolder, item: TaskBean) {
        val ivXiaFa = holder.getView(R.id.ivXiaFa) as ImageView
        val ivShanChu = holder.getView(R.id.ivShanChu) as ImageView
        val ivYiFa = holder.getView(R.id.ivYiFa) as ImageView
        val ivOver = holder.getView(R.id.ivOver) as ImageView
        // Every row shows the same serial given to the constructor, not a value from the item.
        holder.setText(R.id.tvTaskName,serial)
        holder.setText(R.id.tvTaskPath, item.task_name)
        holder.setText(R.id.tvStartTime, item.start_time)
        // Registering these views makes taps on them reach the adapter's OnItemChildClickListener.
        // ivYiFa is not registered, so it only acts as an indicator.
        holder.addOnClickListener(R.id.ivXiaFa)
        holder.addOnClickListener(R.id.ivShanChu)
        holder.addOnClickListener(R.id.ivOver)
        // State -1 shows the issue and delete icons. States 0 and 1 differ only in label and both
        // show only ivOver. State 2 shows only ivYiFa. With no else branch, any other value leaves
        // the label and icon visibility as the recycled holder last had them.
        when(item.task_state){
            -1 -> {
                holder.setText(R.id.tvStatus,"未下发")
                ivXiaFa.setVisibility(View.VISIBLE)
                ivShanChu.setVisibility(View.VISIBLE)
                ivYiFa.setVisibility(View.GONE)
                ivOver.setVisibility(View.GONE)
            }
            0->{
                holder.setText(R.id.tvStatus,"待执行")
                ivXiaFa.setVisibility(View.GONE)
                ivShanChu.setVisibility(View.GONE)
                ivYiFa.setVisibility(View.GONE)
                ivOver.setVisibility(View.VISIBLE)
            }
            1->{
                holder.setText(R.id.tvStatus,"未完成")
                ivXiaFa.setVisibility(View.GONE)
                ivShanChu.setVisibility(View.GONE)
                ivYiFa.setVisibility(View.GONE)
                ivOver.setVisibility(View.VISIBLE)
            }
            2 -> {
                holder.setText(R.id.tvStatus,"完成")
                ivXiaFa.setVisibility(View.GONE)
                ivShanChu.setVisibility(View.GONE)
                ivYiFa.setVisibility(View.VISIBLE)
                ivOver.setVisibility(View.GONE)
            }
        }
    }
}
