package com.lanneno.common.helper.http

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit services against the first API host that ApiManager found. */
object RetrofitHelper {
    private var retrofit: Retrofit? = null

    fun setHost(hosts: List<String>) {
        retrofit = Retrofit.Builder()
            .baseUrl(hosts.first())
            .client(HttpHelper.client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> create(service: Class<T>): T =
        (retrofit ?: throw IllegalStateException("no API host")).create(service)
}
