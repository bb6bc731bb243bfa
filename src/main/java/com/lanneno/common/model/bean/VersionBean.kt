package com.lanneno.common.model.bean

/** The newest app version and where to get it. */
data class VersionBean(
    val versionName: String = "",
    val content: String? = null,
    val url: String? = null
)
