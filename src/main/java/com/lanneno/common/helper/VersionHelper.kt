/*
 * Fetches the latest version from the server and offers it in a dialog over the top activity, on
 * the main thread. Ignoring stores that version and the time, which suppresses the prompt for that
 * version for good and for any version for a day.
 */
package com.lanneno.common.helper

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.ext.getPrefLong
import com.lanneno.common.ext.getPrefString
import com.lanneno.common.ext.prefs
import com.lanneno.common.helper.http.RetrofitHelper
import com.lanneno.common.model.api.ApiService
import com.lanneno.common.util.SystemUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VersionHelper {
    private const val IGNORE_TIMESTAMP = "tap_ignore_update_timestamp"
    private const val IGNORE_VERSION = "tap_ignore_update_version"
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private const val IGNORE_MILLIS = 24 * 3600 * 1000L

    /**
     * Offers a newer version unless the user ignored that version, or ignored an update within the
     * last day.
     */
    suspend fun checkAppVersion() {
        val app = BaseApplication.instance
        // data() throws on an error envelope, so a failed check ends here and the exception
        // reaches the caller.
        val version = RetrofitHelper.create(ApiService::class.java).getVersion().data()
        // Skipped when the offered name equals the installed or the ignored one, or when less than
        // a day has passed since the last ignore. With no stored timestamp the default 0 makes the
        // elapsed time huge, so that last test never blocks.
        if (version.versionName == SystemUtil.getVerName(app) ||
            version.versionName == app.getPrefString(IGNORE_VERSION, "") ||
            System.currentTimeMillis() - app.getPrefLong(IGNORE_TIMESTAMP, 0) < IGNORE_MILLIS
        ) return
        withContext(Dispatchers.Main) {
            // With no activity in front, the dialog is dropped without notice.
            val activity = ActivityUtils.getTopActivity() ?: return@withContext
            // With a null url the update button only closes the dialog.
            AlertDialog.Builder(activity)
                .setTitle("发现新版本 ${version.versionName}")
                .setMessage(version.content)
                .setPositiveButton("立即更新") { _, _ ->
                    version.url?.let { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                }
                .setNegativeButton("忽略") { _, _ ->
                    app.prefs.edit()
                        .putString(IGNORE_VERSION, version.versionName)
                        .putLong(IGNORE_TIMESTAMP, System.currentTimeMillis())
                        .apply()
                }
                .show()
        }
    }
}
