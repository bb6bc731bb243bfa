package com.lanneno.common.ad.show

/** State of the reading-time ad. */
object ReadTimeAd {
    /** Whether the network is connected. */
    var isConnect = true
}
