/*
 * Binds one CarBean to an expandable row in the item_carinfo layout. The row shows power, water
 * and an overall status summary, plus a nested two-column grid with one StatusAdapter cell per
 * sensor that reported a value. The nested list is open or closed according to the bean's isSelect
 * flag. Tapping llCarInfo flips that flag on the bean itself, so the open state stays with the
 * data when rows are recycled or rebound.
 */
package com.norvivik.jbcar.adapter

import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvivik.jbcar.R
import com.norvivik.jbcar.beans.CarBean
import com.norvivik.jbcar.beans.StatusBean

class CarInfoAdapter : BaseQuickAdapter<CarBean, BaseViewHolder>(R.layout.item_carinfo) {
    override fun convert(helper: BaseViewHolder, item: CarBean?) {
        helper.setText(R.id.tvName,item?.name)
        // A power of -1 shows "-". Any other value gets a percent sign, so 85 shows "85%".
        if (item?.power == -1)       helper.setText(R.id.tvPower,"-")    else    helper.setText(R.id.tvPower, item?.power.toString()+"%")
        // A water_volume of -1 shows "-". Any other value gets the litre character appended, so 30
        // shows "30升".
        if (item?.water_volume == -1)   helper.setText(R.id.tvWater,"-") else    helper.setText(R.id.tvWater, item?.water_volume.toString()+"升")
        // Any sensor reporting 0 is a fault; all sensors at -1 means nothing was reported
        if(item?.lidar_state == 0||item?.mmw_radar_state == 0||item?.ultrasonic_radar_state == 0||item?.gnss_state == 0||
            item?.imu_state == 0||item?.camera_state == 0||item?.turn_ctrl_state == 0||item?.walk_ctrl_state == 0){
            helper.setText(R.id.tvStatus,"不正常")
            helper.setTextColor(R.id.tvStatus, mContext.resources.getColor(R.color.theme_red))
        }else
        if(item?.lidar_state == -1&&item?.mmw_radar_state == -1&&item?.ultrasonic_radar_state == -1&&item?.gnss_state == -1&&
            item?.imu_state == -1&&item?.camera_state == -1&&item?.turn_ctrl_state == -1&&item?.walk_ctrl_state == -1){
            helper.setText(R.id.tvStatus,"无")
            helper.setTextColor(R.id.tvStatus, mContext.resources.getColor(R.color.text_second))
         }else{
            // Reached when no sensor is 0 and at least one is not -1. For example, lidar 1 with
            // the other seven at -1 shows the normal label in the theme color.
            helper.setText(R.id.tvStatus,"正常")
            helper.setTextColor(R.id.tvStatus, mContext.resources.getColor(R.color.theme_color))
        }
        // A new StatusAdapter and a GridLayoutManager with 2 columns are made on every bind. The
        // nested list therefore always reflects the current item and carries nothing over from a
        // recycled row.
        val rvCarInfo = helper.getView(R.id.rvCarInfo) as RecyclerView
        val statusAdapter = StatusAdapter()
        val manager = GridLayoutManager(mContext, 2)
        val mData = mutableListOf<StatusBean>()

        rvCarInfo.layoutManager = manager
        rvCarInfo.adapter = statusAdapter
        // Each of the eight sensors is checked in a fixed order, and entries at -1 are left out.
        // For example, lidar 1, camera 0 and the rest at -1 give two cells: lidar first, then
        // camera. StatusAdapter then colors each cell by its 0 or 1 value.
        if(item!!.lidar_state!=-1){
            var bean = StatusBean()
            bean.name = "激光雷达："
            bean.value = item.lidar_state
            mData.add(bean)
        }
        if(item.mmw_radar_state!=-1){
            var bean = StatusBean()
            bean.name = "毫米波雷达："
            bean.value = item.mmw_radar_state
            mData.add(bean)
        }
        if(item.ultrasonic_radar_state!=-1){
            var bean = StatusBean()
            bean.name = "超声波雷达："
            bean.value = item.ultrasonic_radar_state
            mData.add(bean)
        }
        if(item.gnss_state!=-1){
            var bean = StatusBean()
            bean.name = "组合导航："
            bean.value = item.gnss_state
            mData.add(bean)
        }
        if(item.imu_state!=-1){
            var bean = StatusBean()
            bean.name = "惯性导航："
            bean.value = item.imu_state
            mData.add(bean)
        }
        if(item.camera_state!=-1){
            var bean = StatusBean()
            bean.name = "相机："
            bean.value = item.camera_state
            mData.add(bean)
        }
        if(item.turn_ctrl_state!=-1){
            var bean = StatusBean()
            bean.name = "转向控制："
            bean.value = item.turn_ctrl_state
            mData.add(bean)
        }
        if(item.walk_ctrl_state!=-1){
            var bean = StatusBean()
            bean.name = "行走控制："
            bean.value = item.walk_ctrl_state
            mData.add(bean)
        }

        // setNewData replaces the nested adapter's whole list, so an item with every sensor at -1
        // shows an empty grid.
        statusAdapter.setNewData(mData)
        val llCarInfo = helper.getView(R.id.llCarInfo) as LinearLayout
        // Arrow and nested list follow the bound item's isSelect, so a recycled row does not keep
        // another car's state. The listener is replaced on each bind, so a tap toggles isSelect of
        // the item currently shown.
        helper.setImageResource(R.id.ivArrow, if (item.isSelect) R.mipmap.xiajiantou else R.mipmap.youjiantou)
        helper.setGone(R.id.rvCarInfo, item.isSelect)
        // The click handler changes the arrow and the grid visibility directly on this holder
        // without notifying the adapter. It only has to match what the binding code above draws
        // for the same isSelect value.
        llCarInfo.setOnClickListener {
            item.isSelect = !item.isSelect
            if(item.isSelect){
                helper.setImageResource(R.id.ivArrow, R.mipmap.xiajiantou)
                helper.setGone(R.id.rvCarInfo,true)
            }else{
                helper.setImageResource(R.id.ivArrow, R.mipmap.youjiantou)
                helper.setGone(R.id.rvCarInfo,false)
            }
        }
    }
}
