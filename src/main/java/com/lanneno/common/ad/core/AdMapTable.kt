package com.lanneno.common.ad.core

import com.lanneno.common.ad.bean.AdPosition
import com.lanneno.common.ad.bean.AdType

/** The ad format of each position; others are express ads. */
object AdMapTable {
    val AD_MAP: Map<AdPosition, AdType> = mapOf(
        AdPosition.SPLASH_AD to AdType.SPLASH,
        AdPosition.SWITCH_SPLASH_AD to AdType.SPLASH,
        AdPosition.BOOK_COIN_AD to AdType.REWARD,
        AdPosition.HOME_TOP_BANNER_AD to AdType.BANNER,
    )
}
