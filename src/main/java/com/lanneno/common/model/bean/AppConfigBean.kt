package com.lanneno.common.model.bean

data class AppConfigBean(
    /** Server time, in seconds. */
    val serverTime: Long = 0,
    val userNovelRecommendedVote: Int? = null,
    /** The icon the main screen shows for the app. */
    val mainIconUrl: String? = null
)
