/*
 * Backs a pager with a list of tab entries and takes the page count, the fragment and the title
 * from that list by the same index, so the list's order sets both the page order and the tab
 * order.
 */
package com.nornenix.module_mine.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.nornenix.module_mine.model.bean.TabPageBean

/**
 * FragmentPagerAdapter适配器
 */
class TabPageAdapter(
    fm: FragmentManager,
    private var tabPages: ArrayList<TabPageBean>
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return tabPages.size
    }

    override fun getItem(position: Int): Fragment {
        return tabPages[position].fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabPages[position].title
    }
}
