/*
 * Robolectric tests that drive SplashActivity against a local backend and check where the launcher
 * goes next. Each test resets the app's in-memory singletons, starts the backend, runs
 * ApiManager.init, and stops the backend afterwards. The start helper builds the splash and runs
 * the main looper until the application records a started activity, then returns both. The tests
 * cover the next screen, the requests the backend received, stored preferences, deep-link and push
 * routing, the splash ad, and the protocol dialog that gates start-up.
 */
package com.lanneno.app.ui

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elterio.common.api.ApiManager
import com.lanneno.backend.BackendServer
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.ext.getPrefBoolean
import com.lanneno.common.ext.putPrefBoolean
import com.lanneno.common.helper.UserHelper
import com.lanneno.test.initAds
import com.lanneno.test.freshProcess
import com.lanneno.test.navigatedTo
import com.lanneno.test.startBackend
import com.lanneno.test.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: BackendServer
    private val app = BaseApplication.instance

    @Before
    fun setUp() {
        // Runs before startBackend so that singleton state left by an earlier test cannot leak
        // into this one.
        freshProcess()
        backend = startBackend()
        // This comes after startBackend, so the backend's url is already stored under apiUrl and
        // set on RetrofitHelper when ApiManager.init runs.
        ApiManager.init()
    }

    @After
    fun tearDown() = backend.stop()

    /** Starts the launcher and runs until it asks for the next screen. */
    private fun start(intent: Intent = Intent(app, SplashActivity::class.java)): Pair<SplashActivity, Intent> {
        // setup() takes the activity through create, start and resume.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        var next: Intent? = null
        // Robolectric removes the intent from its queue when it is read, so the intent is captured
        // inside the check rather than read a second time.
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        // waitFor returns only once next has been set and throws "timed out" after 10 s, so the
        // non-null assertion cannot fail here.
        return splash to next!!
    }

    @Test
    fun theSplashFindsTheBackendAndOpensTheMainScreen() {
        val (splash, next) = start()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertNotNull(UserHelper.user?.userId)
        assertTrue(backend.requests.any { it == "system/config key=1" })
        assertTrue(backend.requests.any { it.startsWith("user/init") && "firstBoot=1" in it })
        assertFalse(app.getPrefBoolean("IsFirstOpenApp", true))
        assertFalse(splash.isFinishing)
        // The splash is still open when the next screen starts and finishes only on main-looper
        // work that becomes due within 200 ms of virtual time.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun theSplashAdShowsAndEndsTheSplashStep() {
        // The ad config has to be loaded before the splash starts; otherwise there is no splash ad
        // for the container to hold.
        initAds()
        val (splash, _) = start()
        assertEquals(1, splash.findViewById<android.view.ViewGroup>(com.lanneno.app.R.id.flContainer)!!.childCount)
        assertTrue(ShadowLog.getLogsForTag("report").any { it.msg == "start_app splash_end" })
    }

    @Test
    fun aDeepLinkIsRoutedWithItsSchemeUri() {
        val link = "lanneno://app/ddxs/MainActivity?book=7"
        val (_, next) = start(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        assertEquals(link, next.getStringExtra("BundleSchemeUri"))
        // The start helper has already taken the one started intent, so null here means nothing
        // else was started.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(link, main.schemeUri)
    }

    @Test
    fun aPushPathIsRoutedInsteadOfTheMainPage() {
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("lanneno://push/module_mine/like"))).setup()
        // navigatedTo sees a path only through the warning the ARouter stub logs when no activity
        // holds the route. The test therefore passes once the path has been requested.
        waitFor { navigatedTo("/module_mine/like") }
    }

    @Test
    fun theProtocolMustBeAgreedFirst() {
        app.putPrefBoolean("isAgreeProtocol", false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The cast throws if setup() did not add a fragment with this tag.
        val dialog = splash.supportFragmentManager.findFragmentByTag("ProtocolDialog") as DialogFragment
        // The looper has to run before the fragment's dialog exists and shows.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Running the looper again lets the click's handlers run before agreement is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(app.getPrefBoolean("isAgreeProtocol", false))
        // The next screen starts only after agreement.
        waitFor { shadowOf(app).nextStartedActivity != null }
    }
}
