package com.lanneno.common.util

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanneno.common.event.BaseEvent

object PermissionUtils {
    /**
     * Asks for the manifest's runtime permissions that are not granted yet. The request ends in
     * BaseActivity.onRequestPermissionsResult; with nothing to ask it ends here. Either way
     * AGREE_PROTOCOL is posted.
     */
    fun requestAppAllPermission(activity: Activity, isFirst: Boolean = false) {
        val info: PackageInfo = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)
        val missing = info.requestedPermissions.orEmpty().filter {
            val protection = runCatching { activity.packageManager.getPermissionInfo(it, 0).protection }.getOrNull()
            protection == PermissionInfo.PROTECTION_DANGEROUS &&
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            LiveEventBus.get(BaseEvent.AGREE_PROTOCOL, Unit::class.java).post(Unit)
        } else {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), 1)
        }
    }
}
