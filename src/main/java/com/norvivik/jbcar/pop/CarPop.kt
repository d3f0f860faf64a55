/*
 * Bubble popup attached to an anchor view that lists cars with CarAdapter and reports the tapped
 * one. The bubble is styled white with a gray 3dp shadow and an 8dp by 8dp arrow rounded by 2dp.
 * dp2px converts each size to pixels for the screen density, so 8dp on a 2x screen is about 16px.
 * Tapping a row passes that car and its position to the listener, then dismisses the popup.
 */
package com.norvivik.jbcar.pop

import com.lxj.xpopup.util.XPopupUtils
import android.content.Context
import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvivik.jbcar.R
import com.norvivik.jbcar.adapter.CarAdapter
import com.norvivik.jbcar.beans.CarBean
import com.lxj.xpopup.core.BubbleAttachPopupView

import java.util.ArrayList

class CarPop : BubbleAttachPopupView {

    var recyclerView: RecyclerView? = null
    var adapter: CarAdapter? = null
    var onConfirmListener: OnConfirmListener? = null
    /**
     * onCreate asserts this is non-null when it fills the adapter.
     */
    var carlist: ArrayList<CarBean>? = null

    constructor(
        context: Context,
        carlist: ArrayList<CarBean>,
        onConfirmListener: OnConfirmListener
    ) : super(context) {
        this.onConfirmListener = onConfirmListener
        this.carlist = carlist
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_list
    }

    override fun onCreate() {
        super.onCreate()
        setBubbleBgColor(Color.WHITE)
        //气泡的阴影大小
        setBubbleShadowSize(XPopupUtils.dp2px(getContext(), 3f))
        setBubbleShadowColor(Color.GRAY)
        //设置气泡箭头大小
        setArrowWidth(XPopupUtils.dp2px(context, 8f))
        setArrowHeight(XPopupUtils.dp2px(getContext(), 8f))
        //设置气泡箭头圆角
        setArrowRadius(XPopupUtils.dp2px(getContext(), 2f))
        recyclerView = findViewById(R.id.recyclerView)
        var layoutManager = LinearLayoutManager(getContext())
        recyclerView!!.layoutManager = layoutManager
        adapter = CarAdapter()
        // Items are added before the adapter is attached, so the first layout pass already has
        // every row.
        adapter!!.addData(carlist!!)
        recyclerView!!.adapter = adapter
        // The car is read from the adapter at the clicked position, and the listener runs before
        // dismiss is requested.
        adapter!!.setOnItemClickListener { _, _, position ->
            onConfirmListener!!.onClickFirm(
                adapter!!.getItem(position),
                position
            )
            dismiss()
        }

    }

    /**
     * position is the adapter index from which car was taken.
     */
    interface OnConfirmListener {
        fun onClickFirm(car: CarBean?, position: Int)
    }

}
