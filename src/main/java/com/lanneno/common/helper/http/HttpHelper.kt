package com.lanneno.common.helper.http

import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/** The headers sent with every API request, and the client that sends them. */
object HttpHelper {
    private val headers = ConcurrentHashMap<String, String>()

    fun addHead(name: String, value: String?) {
        if (value != null) headers[name] = value
    }

    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                headers.forEach { (name, value) -> request.header(name, value) }
                chain.proceed(request.build())
            }
            .build()
    }
}
