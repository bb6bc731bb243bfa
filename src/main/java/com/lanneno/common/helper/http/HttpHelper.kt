package com.lanneno.common.helper.http

import com.lanneno.common.base.BaseApplication
import com.lanneno.common.util.SystemUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/** The headers sent with every API request, and the client that sends them. */
object HttpHelper {
    private val headers = ConcurrentHashMap<String, String>()

    fun addHead(name: String, value: String?) {
        if (value != null) headers[name] = value
    }

    /** The headers that tell the device: ApiManager.init sends them, and so does an agreed protocol. */
    fun initHeader() {
        // 设备信息 手机IMEI
        addHead("client-device", SystemUtil.getIMEI(BaseApplication.instance))
        // 设备品牌 手机品牌
        addHead("client-brand", SystemUtil.getPhoneBrand())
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

    /** Saves what [url] serves into [file]; an error answer throws and writes nothing. */
    fun download(url: String, file: File) {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "$url ${response.code}" }
            file.parentFile?.mkdirs()
            file.outputStream().use { response.body!!.byteStream().copyTo(it) }
        }
    }
}
