package com.lanneno.common.ad.bean

enum class AdStatus {
    /**
     * 默认状态
     */
    NONE,

    /**
     * 加载中
     */
    LOAD,

    /**
     * 预览中
     */
    PREVIEW,

    /**
     * 展示中
     */
    SHOW,

    /**
     * 结束
     */
    FINISH
}
