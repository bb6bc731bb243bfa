/*
 * Holds the latest app config and the offset between server and device clocks; load fetches the
 * config, and setConfig stores it, updates the offset and broadcasts it on APP_CONFIG.
 */
package com.lanneno.common.helper

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanneno.common.event.BaseEvent
import com.lanneno.common.helper.coroutine.Coroutine
import com.lanneno.common.helper.http.RetrofitHelper
import com.lanneno.common.model.api.ApiService
import com.lanneno.common.model.bean.AppConfigBean

object AppConfigHelper {
    var appConfig = AppConfigBean()
        private set
    /**
     * Server seconds minus device seconds; it stays 0 until a config with a positive serverTime
     * arrives.
     */
    private var serverOffset = 0L

    /** The server-synchronised time, in seconds. */
    @get:JvmName("serverTime")
    val serverTime: Long
        get() = System.currentTimeMillis() / 1000 + serverOffset

    /**
     * The property's JVM getter is renamed to serverTime, which leaves this name free for
     * method-style callers.
     */
    fun getServerTime(): Long = serverTime

    fun setConfig(config: AppConfigBean) {
        appConfig = config
        // Example: the server says 1000 and the device reads 990, so the offset is 10 and
        // serverTime reports device time plus 10.
        if (config.serverTime > 0) serverOffset = config.serverTime - System.currentTimeMillis() / 1000
        LiveEventBus.get(BaseEvent.APP_CONFIG, AppConfigBean::class.java).post(config)
    }

    /** Loads the app config, then calls back whether or not that worked. */
    fun load(onLoaded: () -> Unit) {
        Coroutine.async {
            RetrofitHelper.create(ApiService::class.java).getAppConfig(CONFIG_KEY).data()
        }.onSuccess {
            setConfig(it)
        }.invokeOnCompletion {
            // Runs on the main thread whether the request succeeded or threw, so start-up can
            // continue either way.
            onLoaded()
        }.start()
    }

    private const val CONFIG_KEY = "app"
}
