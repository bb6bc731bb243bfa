/*
 * Toggles a view between visible and gone; gone frees its layout space.
 */
package com.lanneno.common.binding

import android.view.View

object ViewBinding {
    @JvmStatic
    fun showHide(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }
}
