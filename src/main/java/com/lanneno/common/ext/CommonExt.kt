package com.lanneno.common.ext

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lanneno.common.helper.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope

fun String.logD(tag: String = "Lanneno") {
    Log.d(tag, this)
}

fun String.logE(tag: String) {
    Log.e(tag, this)
}

/** Shows a short toast from any thread. */
fun Context.toastOnUi(message: CharSequence?) {
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun String?.trimToNull(): String? = this?.trim()?.takeIf { it.isNotEmpty() }

/**
 * Runs [block] off the main thread while this owner lives; the task starts with its finally block,
 * which runs on the main thread whether or not [block] threw.
 */
fun <T> LifecycleOwner.doAsync(unique: Boolean = true, block: suspend CoroutineScope.() -> T): Coroutine<T> =
    Coroutine.async(lifecycleScope, block = block)
