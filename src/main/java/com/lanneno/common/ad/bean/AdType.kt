package com.lanneno.common.ad.bean

enum class AdType {
    /**
     * 横幅广告
     */
    BANNER,

    /**
     * 动态广告
     */
    EXPRESS,

    /**
     * 激励广告
     */
    REWARD,

    /**
     * 开屏广告
     */
    SPLASH
}
