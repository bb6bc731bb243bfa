/*
 * Tests the JavascriptApi bridge by calling it directly. It covers login state and coin balance
 * from UserHelper, the login jump, the header JSON with its base64 PNG logo, a logged tap report,
 * and QR saving that requires a data URL.
 */
package com.elterio.common.api

import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.helper.UserHelper
import com.lanneno.test.startBackend
import com.lanneno.test.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class JavascriptApiTest {
    private val api = JavascriptApi(BaseApplication.instance)

    @Test
    fun userCallsAnswerFromUserHelper() {
        val backend = startBackend()
        runBlocking { UserHelper.init("1", null) }
        // The freshly initialized user counts as not logged in and has 0 coins.
        assertFalse(api.isLogin())
        assertEquals(0, api.coinAvailable())
        api.jumpLogin()
        // The jump is checked through the router's log entry that names the login route.
        assertTrue(ShadowLog.getLogsForTag("ARouter").any { "/module_mine/login" in it.msg })

        // Makes the stored user type 1 with 30 coins. notifyRefreshCoinAvailable must fetch the
        // user again, and after that isLogin turns true.
        backend.users.values.single().apply {
            addProperty("type", 1)
            getAsJsonObject("userAccount").addProperty("scoreAvailable", 30)
        }
        assertEquals(30, api.notifyRefreshCoinAvailable())
        assertTrue(api.isLogin())
        backend.stop()
    }

    @Test
    fun headerCarriesTheAppAndItsLogo() {
        val header = JsonParser.parseString(api.header()).asJsonObject
        assertEquals("com.lanneno.app", header["client-name"].asString)
        assertEquals("1.0.0", header["client-version"].asString)
        assertTrue(header["logo"].asString.startsWith("data:image/png;base64,"))
        assertEquals("com.lanneno.app", api.packageName())
    }

    @Test
    fun reportLogsTheTap() {
        api.report()
        assertTrue(ShadowLog.getLogsForTag("report").any { it.msg == "tap welfare_invitation 福利邀请按钮" })
    }

    @Test
    fun saveQrCodeNeedsADataUrl() {
        var saved: String? = null
        LiveEventBus.get<String>("save_to_album").observeForever { saved = it }
        // Without a comma the string is refused with a toast. With one, the text after the comma,
        // QUJD here, goes to save_to_album.
        assertFalse(api.saveQrCode("no-comma"))
        waitFor { ShadowToast.showedToast("图片格式错误") }
        assertTrue(api.saveQrCode("data:image/png;base64,QUJD"))
        waitFor { saved == "QUJD" }
    }
}
