/*
 * Turns a plain Kotlin function into a LiveData Observer by passing each value on to it.
 */
package com.lanneno.app.ui

import androidx.lifecycle.Observer

class EventObserver<T>(private val observer: (T) -> Unit) : Observer<T> {
    override fun onChanged(it: T) = observer(it)
}
