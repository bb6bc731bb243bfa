/*
 * Reads device facts: the platform's ANDROID_ID, the build brand and the installed version name.
 */
package com.lanneno.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

object SystemUtil {
    /** The device id: the platform's ANDROID_ID, which needs no permission. */
    @SuppressLint("HardwareIds")
    fun getIMEI(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    fun getPhoneBrand(): String? = Build.BRAND

    /**
     * Flags 0 asks for no extra package data, and the returned versionName may be null.
     */
    fun getVerName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
