package com.lanneno.app.ui

import androidx.lifecycle.Observer

/**
 * Same forwarding as EventObserver; nothing here replays or filters values.
 */
class StickyEventObserver<T>(private val observer: (T) -> Unit) : Observer<T> {
    override fun onChanged(it: T) = observer(it)
}
