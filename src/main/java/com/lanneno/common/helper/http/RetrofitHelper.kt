/*
 * setHost builds the one Retrofit instance, whose client adds host failover, and create works only
 * after it; current is the index of the last host that answered and is shared by all requests.
 */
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
    /**
     * Volatile because requests on several threads read and write it.
     */
    @Volatile
    private var current = 0

    fun setHost(hosts: List<String>) {
        // toHttpUrl normalises each host, so a bare host gains its trailing slash and the prefix
        // strip below matches; a malformed host throws, and an empty list fails at first().
        val urls = hosts.map { it.toHttpUrl().toString() }
        current = 0
        retrofit = Retrofit.Builder()
            .baseUrl(urls.first())
            .client(HttpHelper.client.newBuilder().addInterceptor { toNextHostOnFailure(it, urls) }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun toNextHostOnFailure(chain: Interceptor.Chain, hosts: List<String>): Response {
        // Retrofit builds every URL on the first host, so stripping that prefix leaves the path to
        // append to whichever host is tried.
        val path = chain.request().url.toString().removePrefix(hosts.first())
        val start = current
        var step = 0
        while (true) {
            // Example with three hosts and current at 2: this tries 2, then 0, then 1.
            val index = (start + step) % hosts.size
            try {
                return chain.proceed(chain.request().newBuilder().url(hosts[index] + path).build())
                    .also { current = index }
            } catch (e: IOException) {
                // Only connection and DNS failures move on; other IO errors, or failing on every
                // host, rethrow the last error.
                if (e !is ConnectException && e !is UnknownHostException || ++step == hosts.size) throw e
            }
        }
    }

    fun <T> create(service: Class<T>): T =
        (retrofit ?: throw IllegalStateException("no API host")).create(service)
}
