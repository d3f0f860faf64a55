/*
 * Bottom sheet that lists the given cars in a vertical RecyclerView through CarInfoAdapter and
 * closes when ivClose is tapped. The list is handed to the adapter once, in onCreate, and no row
 * click handling is set up here.
 */
package com.norvivik.jbcar.pop

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.norvivik.jbcar.R
import com.norvivik.jbcar.adapter.CarInfoAdapter
import com.norvivik.jbcar.beans.CarBean
import com.norvivik.jbcar.widget.MaxHeightRecyclerView
import com.lxj.xpopup.core.BottomPopupView

class CarInfoPop : BottomPopupView {

    var recyclerView: MaxHeightRecyclerView? = null
    var adapter: CarInfoAdapter? = null
    var list = ArrayList<CarBean>()
    var ivClose: ImageView? = null

    /**
     * The caller's list is stored by reference and read only when onCreate runs.
     */
    constructor(context: Context, list: ArrayList<CarBean>) : super(context) {
        this.list = list
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_carlist
    }

    override fun onCreate() {
        super.onCreate()
        // Views are looked up after super.onCreate, once the layout from getImplLayoutId has been
        // inflated.
        recyclerView = findViewById(R.id.recyclerView)
        var layoutManager = LinearLayoutManager(getContext())
        recyclerView!!.layoutManager = layoutManager
        adapter = CarInfoAdapter()
        recyclerView!!.adapter = adapter
        adapter!!.addData(list)
        ivClose = findViewById(R.id.ivClose)
        ivClose!!.setOnClickListener { dismiss() }


    }

    interface OnConfirmListener {
        fun onClickFirm(position: Int)
    }


}
