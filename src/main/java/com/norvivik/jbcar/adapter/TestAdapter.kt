package com.norvivik.jbcar.adapter

import com.chad.library.adapter.base.a_2
import com.chad.library.adapter.base.b_2
import com.norvivik.jbcar.R
import com.norvivik.jbcar.beans.TestBean
import com.norvivik.jbcar.utils.AutoNameUtil

class TestAdapter :
    a_2<TestBean, b_2>(R.layout.item_test) {
    override fun convert(holder: b_2, item: TestBean) {
        // The item is not read. The text comes from AutoNameUtil.autoSurAndName() on every bind.
        holder.g(R.id.tv_text, AutoNameUtil.autoSurAndName())
    }
}
