package com.lanneno.test

import android.os.Looper
import com.google.gson.Gson
import com.lanneno.backend.BackendServer
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.helper.UserHelper
import com.lanneno.common.ext.putPrefString
import com.lanneno.common.helper.http.RetrofitHelper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.shadows.ShadowToast

/** Runs the main looper, its clock going on in steps of 10 ms, until [done] holds. */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/**
 * A started backend stand-in that the app reaches through the apiUrl setting. The start-up's own
 * host search, which found no setting, has ended first.
 */
fun startBackend(): BackendServer = BackendServer().start().also {
    waitFor { ShadowToast.shownToastCount() == 1 }
    BaseApplication.instance.putPrefString("apiUrl", Gson().toJson(listOf(it.url)))
    RetrofitHelper.setHost(listOf(it.url))
}

/** Forgets what the app's singletons hold in memory, as a new process would. */
fun freshProcess() {
    (LiveEventBusCore.get().javaClass.getDeclaredField("bus").apply { isAccessible = true }
        .get(LiveEventBusCore.get()) as MutableMap<*, *>).clear()
    UserHelper.javaClass.getDeclaredField("user").apply { isAccessible = true }.set(UserHelper, null)
    val manager = com.lanneno.common.ad.core.AdManager
    listOf("adProviders", "adsConfig").forEach { name ->
        manager.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(manager, null)
    }
    listOf("countMap", "adPositionSdk").forEach { name ->
        (manager.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(manager) as MutableMap<*, *>).clear()
    }
    manager.setInitSDK(false)
    manager.setInitTencent(false)
    manager.setInitMoqi(false)
    com.lanneno.common.ad.show.ThirdCSJHolder.javaClass.getDeclaredField("mInit").apply { isAccessible = true }
        .set(com.lanneno.common.ad.show.ThirdCSJHolder, false)
}

/** Loads the backend's ad config into AdManager. */
fun initAds() {
    var done = false
    com.lanneno.common.ad.core.AdManager.init { done = true }
    waitFor { done }
}
