package com.lanneno.common.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/** A container that drops a touch coming within half a second of the one before it. */
class FastClickLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var lastDown = 0L

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val now = SystemClock.uptimeMillis()
            val tooFast = now - lastDown < 500
            lastDown = now
            return tooFast
        }
        return super.onInterceptTouchEvent(ev)
    }
}
