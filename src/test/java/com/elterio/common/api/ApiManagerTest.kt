/*
 * Tests how ApiManager finds an API host and posts apiLoaded. The cases are fetching the host list
 * followed by a check request, using a cached list of three hosts without any request, passing
 * calls past a dead cached host, and showing a toast when there is no host. Each test counts the
 * true values posted on apiLoaded.
 */
package com.elterio.common.api

import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanneno.app.repository.AppRepository
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.ext.putPrefString
import com.lanneno.test.startBackend
import com.lanneno.test.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ApiManagerTest {
    private var loaded = 0

    private fun observeApiLoaded() {
        // observeForever needs no lifecycle owner, and false posts are not counted.
        LiveEventBus.get<Boolean>("apiLoaded").observeForever { if (it) loaded++ }
    }

    @Test
    fun fetchesTheHostListChecksTheHostAndPostsApiLoaded() {
        val backend = startBackend()
        observeApiLoaded()
        ApiManager.init()
        waitFor { loaded == 1 }
        // Each logged request is the path, a space and its parameters, which are empty here.
        assertEquals(listOf("list.txt ", "patrolinterface "), backend.requests)
        assertEquals(listOf("com.lanneno.app"), backend.headers["list.txt"]!!["client-name"].orEmpty().take(1))
        backend.stop()
    }

    @Test
    fun threeCachedHostsAreUsedWithoutAnyRequest() {
        val backend = startBackend()
        BaseApplication.instance.putPrefString("apiUrl", Gson().toJson(listOf(backend.url, "http://127.0.0.1:1/", "http://127.0.0.1:2/")))
        observeApiLoaded()
        ApiManager.init()
        waitFor { loaded == 1 }
        assertTrue(backend.requests.isEmpty())
        backend.stop()
    }

    @Test
    fun aDeadCachedHostPassesTheCallsToTheNextHost() {
        val backend = startBackend()
        BaseApplication.instance.putPrefString("apiUrl", Gson().toJson(listOf("http://127.0.0.1:9/", backend.url)))
        observeApiLoaded()
        ApiManager.init()
        waitFor { loaded == 1 }
        assertEquals(10, runBlocking { AppRepository.getConfig("app") }!!.userNovelRecommendedVote)
        backend.stop()
    }

    @Test
    fun withNoHostItToasts() {
        observeApiLoaded()
        // the start-up's search: no apiUrl setting and no bundled host
        waitFor { ShadowToast.showedToast("请检查网络后重新启动APP！") }
        // apiLoaded must not fire when no host is found.
        assertEquals(0, loaded)
    }
}
