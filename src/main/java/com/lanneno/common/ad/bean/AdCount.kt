package com.lanneno.common.ad.bean

/**
 * Only sdk is fixed; sort, counts and providers can be changed after parsing.
 */
data class AdCount(// 广告商 CSJ GDT
    val sdk: String,
    // 广告顺序
    var sort: Int,
    // 默认展示数量
    var defaultCount: Int,
    // 单次展示数量
    var count: Int,
    // 广告商配置
    var adProviders: List<AdProvider>,
    // 广告位置, in an ads bucket
    val adType: String = "",
)
