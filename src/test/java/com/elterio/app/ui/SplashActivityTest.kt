/*
 * Robolectric tests of the splash screen's two launch paths: a first open that asks for consent,
 * and a later open that goes to the ad and the main screen. setUp resets process state, starts a
 * BackendServer and runs ApiManager.init before each test, and tearDown stops the server. Results
 * are read from preferences, the server's request log and the recorded navigation routes.
 */
package com.elterio.app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.elterio.common.api.ApiManager
import com.lanneno.app.R
import com.lanneno.app.ui.dialog.AgreeProtocolDialog
import com.lanneno.backend.BackendServer
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.ext.getPrefBoolean
import com.lanneno.common.ext.getPrefString
import com.lanneno.common.ext.putPrefBoolean
import com.lanneno.test.freshProcess
import com.lanneno.test.initAds
import com.lanneno.test.navigatedTo
import com.lanneno.test.shownPopups
import com.lanneno.test.startBackend
import com.lanneno.test.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private lateinit var backend: BackendServer
    private val app = BaseApplication.instance

    @Before
    fun setUp() {
        freshProcess()
        backend = startBackend()
        ApiManager.init()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun firstOpenAsksConsentReadsTheClipboardAndOpensTheLikePage() {
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("invite", "!nr!invite7"))
        // setup() takes the activity through create, start and resume, so the consent popup is
        // already shown.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val popup = shownPopups(splash.window.decorView).single() as AgreeProtocolDialog
        popup.popupImplView.findViewById<View>(R.id.btn_agree).performClick()
        assertTrue(app.getPrefBoolean("isAgreeProtocol", false))
        waitFor { navigatedTo("/module_mine/like") }
        // Agreeing must also lead to the permission step being recorded as finished.
        assertTrue(app.getPrefBoolean("isFinishRequestPermission", false))
        assertEquals("!nr!invite7", app.getPrefString("clipData"))
        // The init request must flag the first boot and carry the clipboard text.
        assertTrue(backend.requests.any { it.startsWith("user/init") && "firstBoot=1" in it && "clipData=!nr!invite7" in it })
        // A first open lands on the like page and not on the main screen.
        assertFalse(navigatedTo("/elterio/MainActivity"))
    }

    @Test
    fun laterOpensShowTheSplashAdAndKeepADeepLinksClipData() {
        initAds()
        // Consent, permissions and the first-open flag are all set beforehand, so no popup should
        // show.
        listOf("isAgreeProtocol", "isFinishRequestPermission").forEach { app.putPrefBoolean(it, true) }
        app.putPrefBoolean("IsFirstOpenApp", false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("lanneno://invite?clipData=friend9"))).setup().get()
        assertTrue(shownPopups(splash.window.decorView).isEmpty())
        waitFor { navigatedTo("/elterio/MainActivity") }
        // With ads set up by initAds, one child in flContainer shows that the splash ad view was
        // added.
        assertEquals(1, splash.ui.flContainer.childCount)
        // The deep link's clipData query value is what gets stored, not any clipboard text.
        assertEquals("friend9", app.getPrefString("clipData"))
        assertFalse(navigatedTo("/module_mine/like"))
    }
}
