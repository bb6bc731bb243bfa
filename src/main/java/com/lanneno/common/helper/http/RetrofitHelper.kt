package com.lanneno.common.helper.http

import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit services against the API hosts that ApiManager found: a request that cannot connect to
 * the current host goes to the next host in the list, in order.
 */
object RetrofitHelper {
    private var retrofit: Retrofit? = null
    private var hosts: List<String> = emptyList()
    @Volatile
    private var current = 0

    fun setHost(hosts: List<String>) {
        this.hosts = hosts.map { it.toHttpUrl().toString() }
        current = 0
        retrofit = Retrofit.Builder()
            .baseUrl(this.hosts.first())
            .client(HttpHelper.client.newBuilder().addInterceptor(::toNextHostOnFailure).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun toNextHostOnFailure(chain: Interceptor.Chain): Response {
        val hosts = hosts
        val path = chain.request().url.toString().removePrefix(hosts.first())
        val start = current
        for (step in hosts.indices) {
            val index = (start + step) % hosts.size
            try {
                return chain.proceed(chain.request().newBuilder().url(hosts[index] + path).build())
                    .also { current = index }
            } catch (e: IOException) {
                if (e !is ConnectException && e !is UnknownHostException || step == hosts.lastIndex) throw e
            }
        }
        throw IllegalStateException("no API host")
    }

    fun <T> create(service: Class<T>): T =
        (retrofit ?: throw IllegalStateException("no API host")).create(service)
}
