/*
 * Clears the activity's stored bottom-bar animator when a slide ends, so the next slide has no
 * finished animation to cancel.
 */
package com.lanneno.app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class BottomNavAnimatorListener(private val activity: MainActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        activity.bottomNavigationViewAnimator = null
    }
}
