/*
 * Data-binding adapter that downloads an image with the shared HTTP client and decodes it to a
 * bitmap.
 */
package com.lanneno.common.binding

import android.graphics.BitmapFactory
import android.widget.ImageView
import com.lanneno.common.helper.coroutine.Coroutine
import com.lanneno.common.helper.http.HttpHelper
import okhttp3.Request

object ImageBinding {
    /** Loads the image at [url] into the view; a blank url clears it. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        // Cleared first, so the view shows nothing from before while loading or for a blank url.
        view.setImageDrawable(null)
        if (url.isNullOrBlank()) return
        // Runs on IO in the global scope; there is no error handler, so a failed download leaves
        // the view empty.
        Coroutine.async {
            HttpHelper.client.newCall(Request.Builder().url(url).build()).execute().use {
                BitmapFactory.decodeStream(it.body!!.byteStream())
            }
        }.onSuccess {
            view.setImageBitmap(it)
        }.start()
    }
}
