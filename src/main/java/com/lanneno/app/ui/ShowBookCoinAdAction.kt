/*
 * Shows the book-coin reward ad through the activity's lazily built factory.
 */
package com.lanneno.app.ui

class ShowBookCoinAdAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.bookCoinAdFactory.show()
    }
}
