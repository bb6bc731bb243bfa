package com.lanneno.common.model.bean

/** The book the user read last, and where. */
data class LastLogBean(
    val novelId: String? = null,
    val chapterId: String? = null
)
