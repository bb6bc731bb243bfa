/*
 * Sets up the shared HTTP headers, chooses the list of API hosts the app will call, and then
 * signals that setup is done. init adds headers to HttpHelper and reads cached or embedded hosts.
 * If it finds at least three, it hands them to RetrofitHelper at once. Otherwise a background
 * coroutine downloads host lists from OSS addresses, probes them, appends them to the same list
 * and sets the host from that. Both paths end in finish, which posts true on the "apiLoaded"
 * event; when the remote path fails it shows a toast instead and finish is not called.
 */
package com.elterio.common.api

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanneno.common.analysis.ReportManager
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.ext.getPrefString
import com.lanneno.common.ext.toastOnUi
import com.lanneno.common.ext.trimToNull
import com.lanneno.common.helper.OSSHelper
import com.lanneno.common.helper.coroutine.Coroutine
import com.lanneno.common.helper.http.HttpHelper
import com.lanneno.common.helper.http.RetrofitHelper
import com.lanneno.common.util.SystemUtil
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

object ApiManager {
    fun init() {
        HttpHelper.apply {
            initHeader()
            // 版本号
            addHead("client-version", SystemUtil.getVerName(BaseApplication.instance))
            // 渠道号
            addHead("client-channel", MetaDataUtils.getMetaDataInApp("channel_name"))
            // 包名
            addHead("client-name", BaseApplication.instance.packageName)
            // 别名
            addHead("alias-name", "elterio")
            // 来源
            addHead("client-source", "android")
            // 登录Authorization
            BaseApplication.instance.getPrefString("Authorization").trimToNull()?.apply {
                addHead("Authorization", this)
            }
        }
        // The remote path mutates this list in place, so local hosts stay ahead of any downloaded
        // ones.
        val listAPIUrl = initAPIFromLocal()
        // 本地缓存的API地址数量(可用：建议大于3条)
        if (listAPIUrl.size >= 3) {
            RetrofitHelper.setHost(listAPIUrl)
            ReportManager.reportStartApp("init_api_from_local")
            finish()
        } else {
            initAPIFromRemote(listAPIUrl)
        }
    }

    // 获取本地缓存的API地址
    private fun initAPIFromLocal(): ArrayList<String> {
        // The cached "apiUrl" JSON array is read first, with duplicates dropped. The embedded list
        // is used only when the cache yields nothing. Any parse error is swallowed, and whatever
        // was collected so far is returned, which may be empty.
        val listCacheAPIUrl = arrayListOf<String>()
        try {
            val cacheAPIUrl = BaseApplication.instance.getPrefString("apiUrl")
            if (!cacheAPIUrl.isNullOrBlank()) {
                // JSON数组转换对象数组
                val cacheAPIUrlDB = Gson().fromJson(cacheAPIUrl, List::class.java)
                // 本地存在缓存用
                cacheAPIUrlDB?.forEach {
                    val url = it.toString()
                    if (!listCacheAPIUrl.contains(url)) {
                        listCacheAPIUrl.add(url)
                    }
                }
            }
            if (listCacheAPIUrl.size <= 0) {
                // 获取本地OSS缓存用
                listCacheAPIUrl.addAll(getAPIFromLocalOSS())
            }
        } catch (err: Throwable) {
            err.printStackTrace()
        }
        return listCacheAPIUrl
    }

    // 远程获取域名地址
    private fun initAPIFromRemote(listAPIUrl: ArrayList<String>) {
        Coroutine.async {
            insertAPIUrlsFromOSS(getOSSUrls(), listAPIUrl)
            // An empty result after all downloads throws into onError, so the user sees the toast
            // and no "apiLoaded" event is posted.
            if (listAPIUrl.size <= 0) {
                // 提示请检查网络后重新启动APP
                throw Exception("请检查网络后重新启动APP!")
            }
            RetrofitHelper.setHost(listAPIUrl)
            ReportManager.reportStartApp("init_api_from_remote")
            finish()
        }.onError {
            BaseApplication.instance.toastOnUi("请检查网络后重新启动APP！")
        }.start()
    }

    // 插入API URL
    private fun insertAPIUrlsFromOSS(listOSSUrl: List<String>, listAPIUrl: ArrayList<String>) {
        // Each OSS address gets three tries with 3-second timeouts. The loop stops as soon as the
        // list holds three hosts: with one local host, a first file that adds two new ones means
        // the remaining addresses are never fetched.
        for (ossUrl in listOSSUrl) {
            val urls = getRemoteOSS(ossUrl, 3, 3)
            urls?.let {
                // The downloaded text is read as one host per line.
                checkAPIUrls(it.split("\n")).forEach { url ->
                    if (!listAPIUrl.contains(url)) {
                        listAPIUrl.add(url)
                    }
                }
            }
            if (listAPIUrl.size >= 3) break
        }
    }

    /**
     * Each non-empty entry is normalized with getFullApiUrl and deduplicated. With the switch on,
     * entries are probed in order until one passes; failures before it are dropped and everything
     * after it is added without a probe. For example, [a, b, c] where a fails and b passes gives
     * [b, c]. With the switch off, nothing is probed.
     */
    private fun checkAPIUrls(listNeedCheckAPIUrl: List<String>, checkAPISwitch: Boolean = true): ArrayList<String> {
        val listCheckResultAPIUrl = arrayListOf<String>()
        var isFirst = true
        listNeedCheckAPIUrl.forEach { needCheckAPIUrl ->
            if (!needCheckAPIUrl.isNullOrEmpty()) {
                val checkAPIUrl = getFullApiUrl(needCheckAPIUrl)
                if (!listCheckResultAPIUrl.contains(checkAPIUrl)) {
                    if (checkAPISwitch) {
                        if (isFirst) {
                            // 逐条检测，直到有一条检测通过，之后的域名不再检测；未通过的域名不加入
                            val checkAPIUrlResult = checkAPIUrl(checkAPIUrl)
                            if (checkAPIUrlResult) {
                                listCheckResultAPIUrl.add(checkAPIUrl)
                                isFirst = false
                            }
                        } else {
                            listCheckResultAPIUrl.add(checkAPIUrl)
                        }
                    } else {
                        listCheckResultAPIUrl.add(checkAPIUrl)
                    }
                }
            }
        }
        return listCheckResultAPIUrl
    }

    // 获取本地OSS地址
    private fun getAPIFromLocalOSS(): ArrayList<String> {
        val listCacheAPIUrl = arrayListOf<String>()
        // Passes an embedded ciphertext and key to OSSHelper.decrypt. A null result leaves the
        // returned list empty.
        val oss = OSSHelper.decrypt(
            "RMpLxYXUiS48WRKwKO4ms1W6Jf0DJ0OHsUj/lS6ENyg=]BD5OftKl8Q6xf3dMkuN1ng==]iCNI//mmxgTG5+fWXdmvNclIDrGtXQQ6dcjYt7EVd6BSwZ8Q3o+E4IWucJACr/UYxKR9sv/pAfL4CRFcUqmP2e+35qDWKNVQUREf1NJ1ipmKg9JqgE6795aQcV37eoMm",
            "YOUR_OSS_DECRYPT_KEY"
        )
        oss?.let {
            // false skips the network probes here, so this path only normalizes and deduplicates.
            checkAPIUrls(it.split("\n"), false).forEach { start ->
                if (!listCacheAPIUrl.contains(start)) {
                    listCacheAPIUrl.add(start)
                }
            }
        }
        return listCacheAPIUrl
    }

    // 获取OSS地址
    private fun getOSSUrls(): ArrayList<String> {
        val listOSSRemoteUrl = arrayListOf<String>()
        try {
            val cacheOSSUrls = BaseApplication.instance.getPrefString("apiUrl")
            // Reads the same "apiUrl" preference as initAPIFromLocal. A non-string element makes
            // the cast throw, and the swallowed error leads to the embedded fallback when nothing
            // was collected.
            if (cacheOSSUrls != null) {
                // JSON数组转换对象数组
                val cacheAPIUrlDB = Gson().fromJson(cacheOSSUrls, List::class.java)
                // OSS地址完整路径： 域名 + list.txt
                cacheAPIUrlDB?.forEach {
                    val url = "${it as String}list.txt"
                    if (!listOSSRemoteUrl.contains(url)) {
                        listOSSRemoteUrl.add(url)
                    }
                }
            }
        } catch (err: Throwable) {
        }
        // 本地缓存OSS列表
        return if (listOSSRemoteUrl.size > 0) {
            listOSSRemoteUrl
        } else {
            getAPIFromLocalOSS().forEach {
                // OSS地址信息是域名不包含list.txt 需要加上
                val url = "${it}list.txt"
                if (!listOSSRemoteUrl.contains(url)) {
                    listOSSRemoteUrl.add(url)
                }
            }
            listOSSRemoteUrl
        }
    }

    // 获取服务器的OSS
    private fun getRemoteOSS(urlStr: String, reTry: Int, timeout: Long): String? {
        var ossResult: String? = null
        var okHttpClient: OkHttpClient = HttpHelper.client
        // Builds on the shared HttpHelper.client, keeping its configuration while overriding all
        // three timeouts with the given seconds.
        okHttpClient = okHttpClient.newBuilder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .build()
        val request = okhttp3.Request.Builder().url(urlStr).build()
        // Makes up to reTry attempts and returns the body of the first successful response. An
        // unsuccessful response is closed and the next attempt follows. After the last attempt
        // fails, it returns null, and with reTry of 0 the result is null too.
        for (time in 1..reTry) {
            try {
                val response = okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    LogUtils.eTag("StartAPP", "获取OSS成功", urlStr)
                    // A successful response with no body still ends the loop, and the result is
                    // null.
                    ossResult = response.body?.string()
                    break
                }
                response.close()
            } catch (err: Exception) {
                LogUtils.eTag("StartAPP", "获取OSS失败", urlStr, err)
            }
            if (time == reTry) {
                return null
            }
        }
        return ossResult
    }

    private fun getFullApiUrl(strAPIUrl: String): String {
        var fullApiUrl = strAPIUrl
        if (fullApiUrl.indexOf("http") != 0) {
            fullApiUrl = "http://${fullApiUrl}"
        }
        if (fullApiUrl.last() != '/') {
            fullApiUrl = "$fullApiUrl/"
        }
        return fullApiUrl
    }

    /**
     * Sends a request to the base URL plus "patrolinterface" on a fresh client with 3-second
     * timeouts. It counts as reachable only when the status is exactly 200; any other status or
     * any exception gives false.
     */
    private fun checkAPIUrl(strAPIUrl: String): Boolean {
        var isOK = false
        try {
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .build()
            val okRequest = Request.Builder()
                .url("${strAPIUrl}patrolinterface")
                .build()
            isOK = okHttpClient.newCall(okRequest).execute().use { it.code == 200 }
        } catch (_: Exception) {
        }
        return isOK
    }

    internal fun finish() {
        // Observers of "apiLoaded" rely on this post to know that RetrofitHelper's host has been
        // set.
        LiveEventBus.get<Boolean>("apiLoaded").post(true)
    }
}
