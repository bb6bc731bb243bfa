package com.lanneno.test

import android.view.View
import android.view.ViewGroup
import com.lxj.xpopup.core.BasePopupView
import org.robolectric.shadows.ShadowLog

/** The popups shown over [root]. */
fun shownPopups(root: View): List<BasePopupView> = when {
    root is BasePopupView && root.isShow -> listOf(root)
    root is ViewGroup -> (0 until root.childCount).flatMap { shownPopups(root.getChildAt(it)) }
    else -> emptyList()
}

/** Whether ARouter was asked for [path]: the stand-in logs a path no activity holds. */
fun navigatedTo(path: String) = ShadowLog.getLogsForTag("ARouter").any { "[$path]" in it.msg }
