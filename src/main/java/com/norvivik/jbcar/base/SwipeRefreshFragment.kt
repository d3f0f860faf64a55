/*
 * Fragment counterpart of the refreshing list screen: it finds the SmartRefreshLayout inside the
 * fragment view after the list is set up. Pull-to-refresh restarts at page 1 and load-more
 * advances the page. Both call the presenter with the same page size. addNews replaces or appends
 * by page and disables further loading once a reply comes back short.
 */
package com.norvivik.jbcar.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvivik.jbcar.R
import com.norvivik.jbcar.presenter.ListPresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 下拉刷新和上拉加载的fragment
 */
abstract class SwipeRefreshFragment<P : ListPresenter<*>, A : BaseQuickAdapter<M, *>, M, T : ViewBinding> : RecycleViewFragment<P, A, M, T>() {
    var mRefreshLayout: SmartRefreshLayout? = null
    /**
     * Shared between the gesture listener and addNews; addNews reads it when the reply arrives, so
     * it must still hold the requested page.
     */
    var page = 1
    /**
     * For example, with count 20 a page of 12 items means no more data.
     */
    var count = 20
    override fun addNews(list: List<M>?) {
        // First page replaces the list, later pages are appended
        if (page == 1) {
          // A page-1 reply stops the refresh spinner and swaps in the new list.
          mRefreshLayout!!.finishRefresh(true)
            adapter!!.replaceData(list!!)
        } else {
          // Later pages stop the load-more footer and append after the existing items.
          mRefreshLayout!!.finishLoadMore(true)
            adapter!!.addData(list!!)
        }
        // Fewer items than a full page: nothing more to load
        if (list.size < count) {
          mRefreshLayout!!.setNoMoreData(true)
        }
    }

    override fun initAllMembersView(view: View?) {
        super.initAllMembersView(view)
        // The refresh layout must exist in the fragment view with this id and be a
        // SmartRefreshLayout, or the cast fails.
        mRefreshLayout = requireView().findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout
        mRefreshLayout!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Page moves forward before request, so the presenter receives the next page
                // number.
                page++
                request()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }

    private fun refresh() {
        page = 1
        request()
    }

    private fun request() {
        // Throws if createPresenter returned null, unlike loadData in the parent class.
        presenter!!.getList(page, count)
    }
}
