/*
 * Fragment version of the list base. Inside initAllMembersView, called from onViewCreated, it
 * finds the SwipeRecyclerView in the fragment's own view. It wires the provided layout manager,
 * adapter and optional decoration, and shows each list from addNews by replacing the adapter data.
 */
package com.norvivik.jbcar.base

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvivik.jbcar.R
import com.norvivik.jbcar.presenter.ListPresenter
import com.norvivik.jbcar.view.ArrayView
import com.yanzhenjie.recyclerview.SwipeRecyclerView

abstract class RecycleViewFragment<P : ListPresenter<*>, A : BaseQuickAdapter<M, *>, M, T : ViewBinding> : BaseFragment<P, T>(), ArrayView<M> {
    var adapter: A? = null
    var recyclerView: SwipeRecyclerView? = null
    var layoutManager: RecyclerView.LayoutManager? = null
    abstract fun provideLayoutManager(): RecyclerView.LayoutManager?

    override fun addNews(list: List<M>?) {
        // A null list throws; the previous items are discarded, not merged.
        adapter!!.replaceData(list!!)
    }

    abstract fun provideAdapter(): A

    fun provideItemDecoration(): RecyclerView.ItemDecoration?=null


    override fun initAllMembersView(view: View?) {
        layoutManager = provideLayoutManager()
        // Searches the fragment's root view, which exists because this runs from onViewCreated.
        recyclerView = requireView().findViewById<View>(R.id.recycle_view) as SwipeRecyclerView
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.hasFixedSize()
        adapter = provideAdapter()
        recyclerView!!.adapter = adapter
        val itemDecoration = provideItemDecoration()
        itemDecoration?.let { recyclerView!!.addItemDecoration(it) }
        recyclerView!!.itemAnimator = DefaultItemAnimator()
    }

    override fun loadData() {
        // Unlike the activity version, this does nothing when no presenter exists.
        presenter?.getList(1, 20)
    }
}
