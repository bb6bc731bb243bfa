package com.elterio.common.ad.bean

/**
 * Only BANNER and EXPRESS count as express; other types return false.
 */
fun AdType.isExpress(): Boolean {
    return this == AdType.BANNER || this == AdType.EXPRESS
}
