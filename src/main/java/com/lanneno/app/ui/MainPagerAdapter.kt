/*
 * Serves the pager's pages from MainActivity.fragments by position, so the page count follows the
 * size of that list.
 */
package com.lanneno.app.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter(private val activity: MainActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment = activity.fragments[position]

    override fun getItemCount(): Int = activity.fragments.size

}
