/*
 * Builds AdService on each call and unwraps each ApiResult through data() to return only its
 * payload.
 */
package com.lanneno.common.ad.api

import com.lanneno.common.helper.http.RetrofitHelper

class AdsRepository {
    suspend fun loadAdsProvidersConfig() = RetrofitHelper.create(AdService::class.java).loadAdsProvidersConfig().data()
    suspend fun loadAdRule() = RetrofitHelper.create(AdService::class.java).loadAdRule().data()
}
