/*
 * Runs the main screen's startup tasks in a fixed order: it loads the last log, waits 500 ms,
 * uploads records and usage info, starts downloads, and checks the app and patch versions. For a
 * real user it then calls watchBookCoinAd(false). An exception stops the steps that remain.
 */
package com.lanneno.app.ui

import com.lanneno.common.helper.DataUploadHelper
import com.lanneno.common.helper.UserHelper
import com.lanneno.common.helper.VersionHelper
import com.lanneno.library_download.helper.DownloadHelper
import com.lanneno.library_web.helper.PatchHelper
import kotlinx.coroutines.delay

internal suspend fun MainActivity.runInitHomeDataTasks() {
    vm.getLastLog()
    delay(500)
    DataUploadHelper.uploadRecords()
    DataUploadHelper.uploadAppUseInfo()
    DownloadHelper.init()
    VersionHelper.checkAppVersion()
    PatchHelper.checkPatchVersion()
    if (UserHelper.isRealUser()) {
        UserHelper.watchBookCoinAd(false)
    }
}
