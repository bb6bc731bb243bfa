/*
 * Tests AdFactory, which loads and shows ads for an AdPosition through the SDKs configured on the
 * backend. Tests edit the backend's ad_providers and ad_rule JSON before initAds loads them. A
 * shared AdListener appends "reward <userId>", "rewardClose" and "finish" to events, so each test
 * asserts on the order of callbacks. Every test starts from freshProcess with a started backend
 * and stops the backend afterwards.
 */
package com.lanneno.common.ad.core

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.widget.FrameLayout
import com.lanneno.backend.BackendServer
import com.lanneno.common.ad.bean.AdExtra
import com.lanneno.common.ad.bean.AdPosition
import com.lanneno.common.ad.listener.AdListener
import com.lanneno.test.initAds
import com.lanneno.test.freshProcess
import com.lanneno.test.startBackend
import com.lanneno.test.waitFor
import com.google.gson.JsonParser
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.nativ.NativeExpressADView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdFactoryTest {
    private lateinit var backend: BackendServer
    /**
     * Created when the test instance is made, which is before setUp runs.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private val listener = object : AdListener {
        override fun onReward(adExtra: AdExtra) {
            events += "reward ${adExtra.userId}"
        }

        override fun onRewardClose(adExtra: AdExtra) {
            events += "rewardClose"
            // Keeps the interface's default behaviour after recording the event.
            super.onRewardClose(adExtra)
        }

        override fun onFinish() {
            events += "finish"
        }
    }

    @Before
    fun setUp() {
        freshProcess()
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun eachSdkLoadsAndRewardsTheBookCoinAd() {
        initAds()
        // One factory is reused, so the three shows go to successive SDKs.
        val factory = AdFactory(activity, AdPosition.BOOK_COIN_AD, adListener = listener)
        // Tencent, Moqi, then the third-party CSJ loader
        repeat(3) { round ->
            factory.show()
            // Each completed show appends three events, so rounds 0, 1 and 2 wait for 3, 6 and 9
            // events. A show starts only after the previous ad has closed.
            waitFor { events.size == 3 * (round + 1) }
        }
        // Nine events in total, the same three-event sequence once per SDK, each with user id 0.
        assertEquals(List(3) { listOf("reward 0", "rewardClose", "finish") }.flatten(), events)
    }

    @Test
    fun aRewardVideoThatFailsToLoadFinishes() {
        val providers = backend.data.getAsJsonArray("ad_providers")
        // Removing index 0 twice drops the first two providers, which leaves the one that was
        // third.
        repeat(2) { providers.remove(0) }
        // Blanking its appId before initAds makes the only remaining reward video fail to load.
        providers[0].asJsonObject.addProperty("appId", "")
        initAds()
        AdFactory(activity, AdPosition.BOOK_COIN_AD, adListener = listener).show()
        waitFor { events.isNotEmpty() }
        // A failed load ends with finish alone and grants no reward.
        assertEquals(listOf("finish"), events)
    }

    @Test
    fun theSplashAdShowsInItsContainerAndFinishes() {
        initAds()
        val container = FrameLayout(activity)
        AdFactory(activity, AdPosition.SPLASH_AD, adListener = listener).show(container)
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("finish"), events)
        // The splash ad's view is added to the given container as its only child.
        assertEquals(1, container.childCount)
    }

    @Test
    fun theHomeTopBannerShowsTheTencentBanner() {
        // Adds a HomeTopBannerAd entry keyed gdt-banner to the first provider before the config is
        // loaded.
        backend.data.getAsJsonArray("ad_providers")[0].asJsonObject.getAsJsonArray("ads")
            .add(JsonParser.parseString("{\"adType\": \"HomeTopBannerAd\", \"adProviders\": [{\"key\": \"gdt-banner\"}]}"))
        initAds()
        val container = FrameLayout(activity)
        // No listener is given; the test watches the container instead.
        AdFactory(activity, AdPosition.HOME_TOP_BANNER_AD).show(container)
        waitFor { container.childCount == 1 }
        assertTrue(container.getChildAt(0) is UnifiedBannerView)
    }

    @Test
    fun withNoAdTheRewardIsGranted() {
        // adSwitch 1 turns ads off.
        backend.data.getAsJsonObject("ad_rule").addProperty("adSwitch", 1)
        initAds()
        AdFactory(activity, AdPosition.BOOK_COIN_AD, adListener = listener).show()
        // No wait is needed, because with ads off show() reports reward, close and finish before
        // it returns.
        assertEquals(listOf("reward 0", "rewardClose", "finish"), events)
    }

    @Test
    fun withNoNetworkARewardPositionToasts() {
        backend.data.getAsJsonObject("ad_rule").addProperty("adSwitch", 1)
        initAds()
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        AdFactory(activity, AdPosition.BOOK_COIN_AD, adListener = listener).show()
        waitFor { ShadowToast.showedToast("当前网络未连接，请检查网络状态后重试！") }
        // Offline, the reward position shows the toast instead of granting the reward, so no
        // callback runs.
        assertTrue(events.isEmpty())
    }

    @Test
    fun destroyFreesThePreloadedAds() {
        initAds()
        val factory = AdFactory(activity, AdPosition.BOOKSHELF_AD, preload = true)
        // With preload, init fills the private mAdHoldersCache, keyed by the position's value,
        // which the test reads through reflection.
        factory.init()
        @Suppress("UNCHECKED_CAST")
        val cache = AdFactory::class.java.getDeclaredField("mAdHoldersCache")
            .apply { isAccessible = true }.get(factory) as Map<Any?, List<AdHolder>>
        // single() throws unless the bookshelf position holds exactly one holder.
        val holder = cache[AdPosition.BOOKSHELF_AD.value]!!.single()
        waitFor { holder.ad != null }
        activity.finish()
        factory.destroy()
        // destroy() must have destroyed the preloaded native ad view.
        assertTrue((holder.ad as NativeExpressADView).isDestroyed)
    }
}
