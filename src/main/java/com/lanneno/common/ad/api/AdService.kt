package com.lanneno.common.ad.api

import com.lanneno.common.model.bean.ApiResult
import retrofit2.http.GET

/**
 * Both calls return an untyped ApiResult, so callers must cast the data themselves.
 */
interface AdService {
    @GET("system/advertising/ad_providers")
    suspend fun loadAdsProvidersConfig() : ApiResult<*>

    @GET("system/ad/rule")
    suspend fun loadAdRule() : ApiResult<*>
}
