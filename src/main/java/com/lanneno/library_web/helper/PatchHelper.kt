/*
 * Downloads a patch into the patch folder as <version>.patch when it is newer than the stored
 * patchVersion preference, then records that version.
 */
package com.lanneno.library_web.helper

import com.lanneno.common.base.BaseApplication
import com.lanneno.common.ext.prefs
import com.lanneno.common.helper.http.HttpHelper
import com.lanneno.common.helper.http.RetrofitHelper
import com.lanneno.common.model.api.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object PatchHelper {
    private const val PATCH_VERSION = "patchVersion"

    /** The patches that were fetched, by version. */
    val patchDir: File
        get() = File(BaseApplication.instance.filesDir, "patch")

    /** Fetches a hot-fix patch newer than the one the app holds. */
    suspend fun checkPatchVersion() {
        val prefs = BaseApplication.instance.prefs
        val patch = RetrofitHelper.create(ApiService::class.java).getPatch().data()
        val url = patch.url ?: return
        // With 2 stored, a served 2 is skipped and a served 3 downloads 3.patch. A null URL has
        // already returned before this comparison.
        if (patch.patchVersion <= prefs.getInt(PATCH_VERSION, 0)) return
        withContext(Dispatchers.IO) {
            HttpHelper.download(url, File(patchDir, "${patch.patchVersion}.patch"))
        }
        // The version is written only after the download call returns, so an exception there
        // leaves the old version stored.
        prefs.edit().putInt(PATCH_VERSION, patch.patchVersion).apply()
    }
}
