package com.lanneno.common.ad.listener

import com.lanneno.common.ad.bean.AdProvider

/** AdManager.showAd's answer: load this provider with the SDK of that code, or show nothing. */
interface AdShowListener {
    fun onShowAd(adProvider: AdProvider, adType: Int)

    fun onNotShowAd()
}
