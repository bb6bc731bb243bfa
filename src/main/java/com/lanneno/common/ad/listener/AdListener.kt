package com.lanneno.common.ad.listener

import com.lanneno.common.ad.bean.AdExtra

interface AdListener {
    /** The reward is earned. */
    fun onReward(adExtra: AdExtra) {}

    /** A rewarded ad is closed; its flow is over. */
    fun onRewardClose(adExtra: AdExtra) {
        onFinish()
    }

    /** The ad flow of this position is over. */
    fun onFinish() {}
}
