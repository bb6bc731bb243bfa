/*
 * Singleton with two suspend network calls, each building a service from RetrofitHelper and
 * passing the response through data(), so both may return null.
 */
package com.lanneno.app.repository

import com.lanneno.common.helper.http.RetrofitHelper
import com.lanneno.common.model.api.ApiService
import com.lanneno.common.model.bean.AppConfigBean
import com.lanneno.common.model.bean.LastLogBean
import java.util.HashMap

object AppRepository {

    /**
     * 获取配置信息
     */
    suspend fun getConfig(key: String): AppConfigBean? {
        return RetrofitHelper.create(ApiService::class.java).getAppConfig(key).data()
    }

    suspend fun getLastLog(clipData: String? = null): LastLogBean? {
        val map = HashMap<String, String>()
        // Only a non-null clipData is put into the map, so a call with no argument sends an empty
        // map.
        clipData?.apply { map["clipData"] = this }
        return RetrofitHelper.create(ApiService::class.java).getLastLog(map).data()
    }
}
