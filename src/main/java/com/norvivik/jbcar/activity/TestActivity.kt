/*
 * Swipe-to-refresh list of TestBean items in a vertical RecyclerView. The adapter, layout manager,
 * presenter and binding are supplied to SwipeRefreshActivity through its hooks, and the first
 * request is made once the base has set up its views.
 */
package com.norvivik.jbcar.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvivik.jbcar.adapter.TestAdapter
import com.norvivik.jbcar.base.SwipeRefreshActivity
import com.norvivik.jbcar.beans.TestBean
import com.norvivik.jbcar.databinding.ActivityListBinding
import com.norvivik.jbcar.presenter.TestPresenter

class TestActivity : SwipeRefreshActivity<TestPresenter, TestAdapter, TestBean, ActivityListBinding>() {
    override fun provideAdapter(): TestAdapter {
        return TestAdapter()
    }

    override fun provideLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun createPresenter(): TestPresenter {
       return TestPresenter()
    }

    override fun getViewBinding(): ActivityListBinding {
        return ActivityListBinding.inflate(layoutInflater)
    }
    override fun initAllMembersView() {
        super.initAllMembersView()
        // page and count come from the base class. The ?. call skips the request when presenter is
        // null.
        presenter?.getList(page,count)
    }
}
