package com.lanneno.common.event

/** First-launch marker passed to the user init and the config request. */
object BundleEvent {
    const val FIRST_BOOT_TRUE = "1"
    const val FIRST_BOOT_FALSE = "0"
}
