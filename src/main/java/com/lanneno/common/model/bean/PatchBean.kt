package com.lanneno.common.model.bean

/** The newest hot-fix patch and where to get it. */
data class PatchBean(
    val patchVersion: Int = 0,
    val url: String? = null
)
