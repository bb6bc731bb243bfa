package com.lanneno.common.helper

import com.lanneno.common.base.BaseApplication
import com.lanneno.common.ext.getPrefString
import com.lanneno.common.ext.removePref
import com.lanneno.common.helper.http.RetrofitHelper
import com.lanneno.common.model.api.ApiService
import com.lanneno.common.util.SystemUtil

object DataUploadHelper {
    /** Reading records waiting for upload, a JSON array kept in the preferences. */
    const val RECORDS = "readRecords"

    /** Sends the stored reading records and forgets them once the server has them. */
    suspend fun uploadRecords() {
        val records = BaseApplication.instance.getPrefString(RECORDS) ?: return
        RetrofitHelper.create(ApiService::class.java).uploadRecords(records).data()
        BaseApplication.instance.removePref(RECORDS)
    }

    /** Reports that the app is in use: who, which version, when. */
    suspend fun uploadAppUseInfo() {
        val app = BaseApplication.instance
        val params = hashMapOf(
            "version" to SystemUtil.getVerName(app).orEmpty(),
            "time" to AppConfigHelper.getServerTime().toString()
        )
        UserHelper.user?.userId?.let { params["userId"] = it }
        RetrofitHelper.create(ApiService::class.java).uploadAppUseInfo(params).data()
    }
}
