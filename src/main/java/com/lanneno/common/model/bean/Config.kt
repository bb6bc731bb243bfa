package com.lanneno.common.model.bean

/** A withdrawal method. */
data class Config(
    val title: String? = null,
    val iconUrl: String? = null
)
