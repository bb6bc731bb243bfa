/*
 * Jumps to a tab only when the index is not -1 and is below the page count. For example, with five
 * pages 4 passes and 5 does not.
 */
package com.lanneno.app.ui

class SelectTabAction(private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(selectIndex: Int) {
        if (selectIndex != -1 && activity.ui.viewPager2.adapter?.itemCount!! >= selectIndex + 1) {
            activity.ui.viewPager2.setCurrentItem(selectIndex, false)
            activity.ui.bnv.selectedItemId = activity.ids[selectIndex]
        }
    }
}
