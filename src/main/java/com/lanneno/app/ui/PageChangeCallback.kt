/*
 * Records each selected page in the shared viewPageIndex, then refreshes the centre tab icon,
 * which reads that index.
 */
package com.lanneno.app.ui

import androidx.viewpager2.widget.ViewPager2

class PageChangeCallback(private val activity: MainActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        MainActivity.viewPageIndex = position
        activity.setCenterIconUrl()
    }
}
