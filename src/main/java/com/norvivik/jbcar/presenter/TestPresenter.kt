/*
 * Feeds the list view with local TestBean items instead of server data.
 */
package com.norvivik.jbcar.presenter

import com.norvivik.jbcar.beans.TestBean
import com.norvivik.jbcar.view.ArrayView

class TestPresenter : ListPresenter<ArrayView<TestBean?>?>() {
    override fun getList(page: Int, pageSize: Int) {
        val list = ArrayList<TestBean?>()
        // 0..19 is inclusive, so each call adds 20 items whatever the page.
        for (i in 0..19) {
            list.add(TestBean())
        }
        view!!.addNews(list)
    }
}
