package com.lanneno.common.model.bean

import com.google.gson.annotations.SerializedName

/** The server envelope; data() unwraps it and throws on an error code or missing data. */
class ApiResult<T>(
    val code: Int = 0,
    val msg: String? = null,
    @SerializedName("data") private val result: T? = null
) {
    fun data(): T {
        if (code != SUCCESS || result == null) throw IllegalStateException(msg ?: "code $code")
        return result
    }

    companion object {
        const val SUCCESS = 200
    }
}
