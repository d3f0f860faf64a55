/*
 * Backs a ViewPager with a fixed list of fragments and a matching titles array, indexed by the
 * same position. getItem and getPageTitle index these arrays directly, so mTitles must have at
 * least as many entries as items.
 */
package com.norvivik.jbcar.adapter

import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CommPagerAdapter(
    fragmentManager: FragmentManager?,
    private val items: ArrayList<out Fragment>,
    private val mTitles: Array<String>
) : FragmentPagerAdapter(fragmentManager!!) {

    override fun getCount(): Int {
        return if (items.size == 0) 0 else items.size
    }

    override fun getItem(i: Int): Fragment {
        return items[i]
    }

    // Pages are always recreated on data change
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * Returning null means the pager saves no adapter state of its own when the host saves
     * instance state.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTitles[position]
    }
}
