/*
 * Reloads the last log through the view model when MainActivity receives a new intent.
 */
package com.lanneno.app.ui

internal fun MainActivity.readLastLogOnNewIntent() {
    vm.getLastLog()
}
