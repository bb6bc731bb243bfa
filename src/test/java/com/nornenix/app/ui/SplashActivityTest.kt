/*
 * Tests this app's SplashActivity with the same setup as the other launcher tests: a singleton
 * reset, a started backend and ApiManager.init, with the backend stopped afterwards. On a first
 * open the app ends up requesting the like page, with the protocol stored as agreed, MobSDK
 * started, config fetched and device headers sent with user/init. On a later open with a deep link
 * it requests the main page, stores the link's clipData and sends it with user/init.
 */
package com.nornenix.app.ui

import android.content.Intent
import android.net.Uri
import com.elterio.common.api.ApiManager
import com.lanneno.backend.BackendServer
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.ext.getPrefBoolean
import com.lanneno.common.ext.getPrefString
import com.lanneno.common.ext.putPrefBoolean
import com.lanneno.test.freshProcess
import com.lanneno.test.navigatedTo
import com.lanneno.test.startBackend
import com.lanneno.test.waitFor
import com.mob.MobSDK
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
    fun firstOpenAgreesStartsMobAndOpensTheLikePage() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Passes once that path has been requested, because navigatedTo reads the warning the
        // ARouter stub logs for a route it cannot match.
        waitFor { navigatedTo("/module_mine/like") }
        assertTrue(app.getPrefBoolean("isAgreeProtocol", false))
        // The app key that MobSDK was started with.
        assertEquals("YOUR_MOB_APP_KEY", MobSDK.getAppKey())
        assertTrue(backend.requests.any { it.startsWith("system/config") })
        // the device headers go out once the protocol is agreed
        assertTrue(backend.headers["user/init"]!!.containsKey("client-brand"))
        // On a first open the main page is not requested.
        assertFalse(navigatedTo("/biquge/MainActivity"))
    }

    @Test
    fun laterOpensGoToTheMainPageAndKeepADeepLinksClipData() {
        // Marks the app as opened before, so the launcher goes to the main page.
        app.putPrefBoolean("IsFirstOpenApp", false)
        Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("lanneno://invite?clipData=friend9"))).setup()
        waitFor { navigatedTo("/biquge/MainActivity") }
        assertEquals("friend9", app.getPrefString("clipData"))
        // user/init still carries firstBoot=1 here, along with the link's clipData.
        assertTrue(backend.requests.any { it.startsWith("user/init") && "firstBoot=1" in it && "clipData=friend9" in it })
    }
}
