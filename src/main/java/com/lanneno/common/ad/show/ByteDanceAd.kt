package com.lanneno.common.ad.show

import com.lanneno.common.ad.bean.AdPosition

/** The ByteDance (CSJ) ads; no version holds their loaders. */
object ByteDanceAd {
    /** Positions whose express views are kept, not destroyed, when they leave the window. */
    val destroyAd = listOf<AdPosition>()
}
