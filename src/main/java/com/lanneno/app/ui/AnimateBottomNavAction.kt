/*
 * Passes a show or hide flag on to the activity's bottom-bar slide animation.
 */
package com.lanneno.app.ui

class AnimateBottomNavAction(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        activity.animateBottomNavigationView(show)
    }
}
