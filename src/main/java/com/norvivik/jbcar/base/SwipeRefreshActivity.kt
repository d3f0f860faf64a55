/*
 * Adds pull-to-refresh and load-more to the list activity through a SmartRefreshLayout with id
 * R.id.refreshLayout. Both gestures set page and then call presenter.getList(page, count). addNews
 * uses the current page to decide whether to replace or append the results and which gesture to
 * finish.
 */
package com.norvivik.jbcar.base

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvivik.jbcar.R
import com.norvivik.jbcar.presenter.ListPresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 下拉刷新和上拉加载的Activity
 */
abstract class SwipeRefreshActivity<P : ListPresenter<*>, A : BaseQuickAdapter<M, *>, M, T : ViewBinding> : RecycleViewActivity<P, A, M, T>() {
    var mRefreshLayout: SmartRefreshLayout? = null
    /**
     * One-based page number of the request in flight; 1 means the list is being refreshed.
     */
    var page = 1
    /**
     * Page size; a reply shorter than this marks the end of the data.
     */
    var count = 20
    override fun addNews(list: List<M>?) {
        // First page replaces the list, later pages are appended
        if (page == 1) {
          // For example, a refresh returning 20 items ends the spinner and replaces the list, with
          // more pages still possible.
          mRefreshLayout!!.finishRefresh(true)
            adapter!!.replaceData(list!!)
        } else {
          mRefreshLayout!!.finishLoadMore(true)
            adapter!!.addData(list!!)
        }
        // Fewer items than a full page: nothing more to load
        if (list.size < count) {
          // For example, page 3 returning 7 items gets appended, and since 7 < 20 further
          // load-more is disabled.
          mRefreshLayout!!.setNoMoreData(true)
        }
    }

    override fun initAllMembersView() {
        super.initAllMembersView()
        mRefreshLayout = findViewById(R.id.refreshLayout)
        mRefreshLayout!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request, so going from page 1 fetches page 2.
                page++
                request()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }

    private fun refresh() {
        // Resetting to 1 makes addNews replace the list, not append to it.
        page = 1
        request()
    }

    private fun request() {
        presenter!!.getList(page, count)
    }
}
