/*
 * Tests AdManager: loading the backend's ad config, rotating sdks for a position, and the rules
 * that decide whether a position may show ads. The rule getter reads the backend's live ad_rule
 * object, so edits must come before initAds to take effect. The show helper calls showAd the given
 * number of times and collects "adType key" or "none" per call. setUser creates user "1", edits
 * that user on the backend, and refreshes it so the rules see the change.
 */
package com.lanneno.common.ad.core

import com.google.gson.JsonObject
import com.lanneno.backend.BackendServer
import com.lanneno.common.ad.bean.AdPosition
import com.lanneno.common.ad.bean.AdProvider
import com.lanneno.common.ad.listener.AdShowListener
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.ext.getPrefString
import com.lanneno.common.helper.UserHelper
import com.lanneno.test.initAds
import com.lanneno.test.freshProcess
import com.lanneno.test.startBackend
import com.moqi.sdk.MQSDK
import com.qq.e.comm.managers.GDTAdSdk
import pro.dxys.ad.AdSdk
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private lateinit var backend: BackendServer
    private val rule: JsonObject
        get() = backend.data.getAsJsonObject("ad_rule")

    @Before
    fun setUp() {
        freshProcess()
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /** The sdk codes that showAd hands on, "none" for onNotShowAd. */
    private fun show(position: AdPosition, times: Int) = (1..times).map {
        // If showAd called neither listener method before returning, the empty string would end up
        // in the list.
        var answer = ""
        AdManager.showAd(object : AdShowListener {
            override fun onShowAd(adProvider: AdProvider, adType: Int) {
                answer = "$adType ${adProvider.key}"
            }

            override fun onNotShowAd() {
                answer = "none"
            }
        }, position)
        answer
    }

    private fun setUser(change: JsonObject.() -> Unit) {
        runBlocking { UserHelper.init("1", null) }
        // single() throws unless the backend holds exactly one user.
        backend.users.values.single().change()
        // The refresh is what brings the edited fields into UserHelper.
        runBlocking { UserHelper.refreshUser() }
    }

    @Test
    fun initStoresTheConfigAndStartsEachSdk() {
        // Before initAds no config is loaded, and the position is refused.
        assertFalse(AdManager.checkShowAd(AdPosition.BOOK_COIN_AD))
        initAds()
        val app = BaseApplication.instance
        assertTrue(app.getPrefString("AdConfig")!!.contains("\"sdkType\":\"moqiSdk\""))
        assertTrue(app.getPrefString("AdRule")!!.contains("\"adSwitch\":0"))
        // The gdt, moqi and csj sdks are started while ByteDance is not, and each is given the app
        // id from the backend.
        assertTrue(AdManager.isInitSDK() && AdManager.isInitTencent() && AdManager.isInitMoqi())
        assertFalse(AdManager.isInitByteDance())
        assertEquals("gdt-app", GDTAdSdk.getAppId())
        assertEquals("moqi-app", MQSDK.getInstance().appId)
        assertEquals("csj-app", AdSdk.getAppId())
    }

    @Test
    fun showAdRotatesTheSdksByTheirScaleAndKeepsTheQuota() {
        initAds()
        // Five shows go gdt, moqi, csj, then gdt and moqi again; each answer pairs the adType code
        // with the provider key.
        assertEquals(listOf("2 gdt-coin", "14 moqi-coin", "15 csj-coin", "2 gdt-coin", "14 moqi-coin"),
            show(AdPosition.BOOK_COIN_AD, 5))
        val app = BaseApplication.instance
        // The last sdk used for each position is stored, here moqi after the fifth show.
        assertEquals("{\"BookCoinAd\":\"moqiSdk\"}", app.getPrefString("adPositionSdk"))
        // the fifth show found every count spent and refilled them
        assertTrue(app.getPrefString("AD_COUNT_guangdiantongSdk_BookCoinAd")!!.contains("\"count\":2"))
        // a position that no sdk serves
        assertEquals(listOf("none"), show(AdPosition.BOOK_AD, 1))
    }

    @Test
    fun theSwitchTurnsAllAdsOff() {
        rule.addProperty("adSwitch", 1)
        initAds()
        // With the switch on, checkShowAd refuses and showAd calls onNotShowAd.
        assertFalse(AdManager.checkShowAd(AdPosition.SPLASH_AD))
        assertEquals(listOf("none"), show(AdPosition.SPLASH_AD, 1))
    }

    @Test
    fun accountAgeRulesAreInHours() {
        // BookCoinAd has its own rule; other positions fall under timeShield
        rule.getAsJsonArray("adRule")[0].asJsonObject.addProperty("time", 2)
        // timeShield sets one hour as the account-age limit for positions without their own rule.
        rule.addProperty("timeShield", 1)
        initAds()
        // The account was created 3660 s ago. That is over the one-hour timeShield, so the splash
        // shows, but under BookCoinAd's two hours, so that position is refused.
        setUser { addProperty("createTime", System.currentTimeMillis() / 1000 - 3600 - 60) }
        assertFalse(AdManager.checkShowAd(AdPosition.BOOK_COIN_AD))
        assertTrue(AdManager.checkShowAd(AdPosition.SPLASH_AD))
        rule.getAsJsonArray("adRule")[0].asJsonObject.addProperty("switch", 1)
        rule.getAsJsonArray("adRule")[0].asJsonObject.addProperty("time", 0)
        // The config has to be reloaded for the edited rule to apply. With switch 1, even a
        // zero-hour age leaves BookCoinAd off.
        initAds()
        assertFalse(AdManager.checkShowAd(AdPosition.BOOK_COIN_AD))
    }

    @Test
    fun vipAndAdFreeUsersKeepOnlyTheirPositions() {
        initAds()
        setUser { addProperty("vip", true) }
        // A vip user keeps the coin reward position but loses the splash.
        assertTrue(AdManager.checkShowAd(AdPosition.BOOK_COIN_AD))
        assertFalse(AdManager.checkShowAd(AdPosition.SPLASH_AD))
        setUser {
            addProperty("vip", false)
            addProperty("adFree", true)
        }
        // An ad-free user keeps the splash but loses the bookshelf position.
        assertTrue(AdManager.checkShowAd(AdPosition.SPLASH_AD))
        assertFalse(AdManager.checkShowAd(AdPosition.BOOKSHELF_AD))
    }
}
