/*
 * Adds an extension on AdType that reports true only for BANNER and EXPRESS.
 */
package com.elterio.common.ad.bean

import com.lanneno.common.ad.bean.AdType

fun AdType.isExpress(): Boolean {
    return this == AdType.BANNER || this == AdType.EXPRESS
}
