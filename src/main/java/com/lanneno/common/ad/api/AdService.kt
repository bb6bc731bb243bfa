/*
 * Retrofit endpoints for the ad provider list and the ad rule config, each a suspend call
 * returning an ApiResult wrapper.
 */
package com.lanneno.common.ad.api

import com.lanneno.common.ad.bean.AdProviders
import com.lanneno.common.ad.bean.AdsConfig
import com.lanneno.common.model.bean.ApiResult
import retrofit2.http.GET

interface AdService {
    @GET("system/advertising/ad_providers")
    suspend fun loadAdsProvidersConfig() : ApiResult<AdProviders>

    @GET("system/ad/rule")
    suspend fun loadAdRule() : ApiResult<AdsConfig>
}
