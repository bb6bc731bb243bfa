/*
 * Immutable value pairing an ad type name with integer switch and time.
 */
package com.lanneno.common.ad.bean

data class AdRule(
    val adType: String,
    val switch: Int,
    val time: Int
)
