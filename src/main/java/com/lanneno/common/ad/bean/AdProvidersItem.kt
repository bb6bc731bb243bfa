package com.lanneno.common.ad.bean

/**
 * displayScale defaults to 1 rather than 0. A missing ads list becomes empty, not null.
 */
data class AdProvidersItem(
    val ads: List<AdCount> = mutableListOf(),  // 广告桶
    val appKey: String = "", // 广告平台
    val appId: String = "", // 广告位
    val sdkType: String = "", // CSJ(穿山甲） GDT(优量汇） KS(快手)
    val sort: Int = 0, // 广告平台请求顺序，从小到大
    val displayScale: Int = 1, //广告展示比例
)
