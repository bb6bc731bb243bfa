/*
 * Retrofit declarations of the app's endpoints, all suspend functions returning the ApiResult
 * envelope; POSTs send form-encoded fields and GETs send query parameters.
 */
package com.lanneno.common.model.api

import com.lanneno.common.model.bean.ApiResult
import com.lanneno.common.model.bean.AppConfigBean
import com.lanneno.common.model.bean.LastLogBean
import com.lanneno.common.model.bean.PatchBean
import com.lanneno.common.model.bean.User
import com.lanneno.common.model.bean.VersionBean
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {
    @GET("system/config")
    suspend fun getAppConfig(@Query("key") key: String): ApiResult<AppConfigBean>

    /**
     * Each map entry becomes one query parameter.
     */
    @GET("user/last_log")
    suspend fun getLastLog(@QueryMap params: HashMap<String, String>): ApiResult<LastLogBean>

    @FormUrlEncoded
    @POST("user/init")
    suspend fun initUser(@FieldMap params: HashMap<String, String>): ApiResult<User>

    @GET("user/info")
    suspend fun getUserInfo(@Query("userId") userId: String): ApiResult<User>

    /**
     * adTime and userId go as two form fields, and the answer parses as the updated User.
     */
    @FormUrlEncoded
    @POST("user/book_coin_ad")
    suspend fun watchBookCoinAd(@Field("adTime") adTime: String, @Field("userId") userId: String): ApiResult<User>

    /**
     * The records go as one form field, the JSON array string exactly as stored.
     */
    @FormUrlEncoded
    @POST("user/records")
    suspend fun uploadRecords(@Field("records") records: String): ApiResult<Any>

    @FormUrlEncoded
    @POST("user/app_use")
    suspend fun uploadAppUseInfo(@FieldMap params: HashMap<String, String>): ApiResult<Any>

    @GET("system/version")
    suspend fun getVersion(): ApiResult<VersionBean>

    @GET("system/patch")
    suspend fun getPatch(): ApiResult<PatchBean>
}
