/*
 * Typed read and write helpers over one private SharedPreferences file named after the package,
 * plus top-level copies that take the context as an argument.
 */
package com.lanneno.common.ext

import android.content.Context
import android.content.SharedPreferences

/** The app's one preference store; every key lives here. */
val Context.prefs: SharedPreferences
    get() = getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)

fun Context.getPrefBoolean(key: String, defValue: Boolean = false): Boolean = prefs.getBoolean(key, defValue)

/**
 * apply writes asynchronously: the new value is readable at once in this process, but the disk
 * write may finish later.
 */
fun Context.putPrefBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

fun Context.getPrefString(key: String, defValue: String? = null): String? = prefs.getString(key, defValue)

fun Context.putPrefString(key: String, value: String) = prefs.edit().putString(key, value).apply()

fun Context.getPrefLong(key: String, defValue: Long = 0L): Long = prefs.getLong(key, defValue)

fun Context.removePref(key: String) = prefs.edit().remove(key).apply()

// The same helpers called with the context as first argument.

@JvmName("getPrefBooleanOf")
fun getPrefBoolean(context: Context, key: String, defValue: Boolean = false) = context.getPrefBoolean(key, defValue)

/**
 * Each top-level copy needs its own JVM name, because the extension of the same name compiles to a
 * static method with an identical signature, context first.
 */
@JvmName("putPrefBooleanOf")
fun putPrefBoolean(context: Context, key: String, value: Boolean) = context.putPrefBoolean(key, value)

@JvmName("getPrefStringOf")
fun getPrefString(context: Context, key: String, defValue: String? = null) = context.getPrefString(key, defValue)

@JvmName("putPrefStringOf")
fun putPrefString(context: Context, key: String, value: String) = context.putPrefString(key, value)
