/*
 * Jumps to a page without animation and checks the matching bottom item; the position must be a
 * valid menu index.
 */
package com.lanneno.app.ui

class SelectPageAction(private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.ui.viewPager2.setCurrentItem(position, false)
        activity.ui.bnv.menu.getItem(position).isChecked = true
    }
}
