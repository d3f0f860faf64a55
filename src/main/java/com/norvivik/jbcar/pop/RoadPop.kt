/*
 * Shows a list of RoadBean items in an XPopup bubble popup with an arrow, and passes the item the
 * user taps to the caller. The constructor only stores the list and the callback. onCreate builds
 * the RecyclerView and adapter from them. A tap calls OnConfirmListener with the chosen item and
 * then closes the popup, so each opening yields at most one choice.
 */
package com.norvivik.jbcar.pop

import com.lxj.xpopup.util.XPopupUtils
import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvivik.jbcar.R
import com.norvivik.jbcar.adapter.RoadAdapter
import com.norvivik.jbcar.beans.RoadBean
import com.lxj.xpopup.core.BubbleAttachPopupView

class RoadPop(context: Context, roadList: ArrayList<RoadBean>, onConfirmListener: OnConfirmListener) : BubbleAttachPopupView(context) {
    var recyclerView: RecyclerView? = null
    var adapter: RoadAdapter? = null
    var roadList = ArrayList<RoadBean>()
    var onConfirmListener: OnConfirmListener? = null

    interface OnConfirmListener {
        /**
         * Gets the tapped RoadBean itself rather than its position.
         */
        fun onClickFirm(roadBean: RoadBean)
    }

    init {
        this.onConfirmListener = onConfirmListener
        this.roadList = roadList
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_list
    }

    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(context)
        recyclerView!!.layoutManager = layoutManager
        adapter = RoadAdapter()
        // The list is copied into the adapter only here, so the rows are fixed when the popup is
        // first created.
        adapter!!.addData(roadList)
        recyclerView!!.adapter = adapter
        // The callback runs before dismiss, so the caller gets the item while the popup is still
        // showing.
        adapter!!.setOnItemClickListener { _, _, i ->
            onConfirmListener!!.onClickFirm(adapter!!.getItem(i) as RoadBean)
            dismiss()
        }
        setBubbleBgColor(Color.WHITE)
        // Shadow and arrow sizes are given in dp and converted to pixels for the current screen
        // density.
        setBubbleShadowSize(XPopupUtils.dp2px(context, 3f))
        setBubbleShadowColor(Color.GRAY)
        setArrowWidth(XPopupUtils.dp2px(context, 8f))
        setArrowHeight(XPopupUtils.dp2px(context, 8f))
        setArrowRadius(XPopupUtils.dp2px(context, 2f))
    }
}
