/*
 * Holds an ad time string and a user id, both mutable.
 */
package com.lanneno.common.ad.bean

data class AdExtra(
    var adTime: String,
    var userId: String
)
