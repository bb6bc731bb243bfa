package com.lanneno.common.helper

/**
 * Holds no decoder: the bundled host list is encrypted and is not decoded, so decrypt yields
 * nothing and the API hosts come from the apiUrl setting alone.
 */
object OSSHelper {
    fun decrypt(cipher: String, key: String): String? = null
}
