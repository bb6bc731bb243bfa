/*
 * One provider's ad settings, with every field defaulting to empty or zero.
 */
package com.lanneno.common.ad.bean

data class AdProvider(
    var sdk: String = "", // GDT
    val interval: Int = 0, // 10
    val key: String = "",
    val showType: Int = 0, // 1
    val skipSwitch: Int = 0 // 1
)
