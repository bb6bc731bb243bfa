package com.lanneno.common.ad.bean

data class AdsConfig(
    /** 广告规则 */
    val adRule: List<AdRule>?,
    /** 广告开关 */
    val adSwitch: Int,
    /** 时间间隔 */
    val timeRule: Int,
    /** 屏蔽时间 */
    val timeShield: Int,
    /** 投放模式 */
    val deliveryMode: Int
)
