/*
 * Fills each item_test row's tv_text by calling AutoNameUtil.autoSurAndName() on every bind,
 * without reading any field of the TestBean.
 */
package com.norvivik.jbcar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvivik.jbcar.R
import com.norvivik.jbcar.beans.TestBean
import com.norvivik.jbcar.utils.AutoNameUtil

class TestAdapter :
    BaseQuickAdapter<TestBean, BaseViewHolder>(R.layout.item_test) {
    override fun convert(holder: BaseViewHolder, item: TestBean) {
        holder.setText(R.id.tv_text, AutoNameUtil.autoSurAndName())
    }
}
