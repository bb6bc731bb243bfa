/*
 * Tests MainActivity against a BackendServer, with process state reset and a user set up through
 * UserHelper before each test. It covers switching tabs and pages through the bottom bar and
 * LiveEventBus events, the book-coin ad paths, the start-up data tasks, and the network listener,
 * back presses and destroy. Most checks either drain the main looper with idle or poll with
 * waitFor, because results arrive after posted work.
 */
package com.lanneno.app.ui

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.NetworkUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanneno.app.R
import com.lanneno.backend.BackendServer
import com.lanneno.common.ad.show.ReadTimeAd
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.event.BaseEvent
import com.lanneno.common.ext.getPrefString
import com.lanneno.common.ext.putPrefString
import com.lanneno.common.helper.AppConfigHelper
import com.lanneno.common.helper.UserHelper
import com.lanneno.common.model.bean.AppConfigBean
import com.lanneno.common.model.bean.User
import com.lanneno.library_download.helper.DownloadHelper
import com.lanneno.library_web.helper.PatchHelper
import com.lanneno.test.freshProcess
import com.lanneno.test.initAds
import com.lanneno.test.startBackend
import com.lanneno.test.waitFor
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var backend: BackendServer
    private val app = BaseApplication.instance

    @Before
    fun setUp() {
        freshProcess()
        backend = startBackend()
        runBlocking { UserHelper.init("1", null) }
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * setup() runs the activity through to resumed, and the default intent has no extras.
     */
    private fun launch(intent: Intent = Intent(app, MainActivity::class.java)): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tabsPagesAndTheirEvents() {
        val main = launch().get()
        val menu = main.ui.bnv.menu
        // The menu must follow the order of the activity's ids list, and the pager has five pages.
        assertEquals(main.ids, (0 until menu.size()).map { menu.getItem(it).itemId })
        assertEquals(5, main.ui.viewPager2.adapter!!.itemCount)

        main.ui.bnv.selectedItemId = R.id.discoverFragment
        idle()
        // Picking the discover item moves the pager to index 2, stores 2 in the static
        // viewPageIndex, and swaps the middle icon to its selected drawable.
        assertEquals(2, main.ui.viewPager2.currentItem)
        assertEquals(2, MainActivity.viewPageIndex)
        assertEquals(R.drawable.ic_center_selected, shadowOf(menu.getItem(2).icon).createdFromResId)

        // SELECT_TAB carries a pager index. 3 selects the welfare item and puts the middle icon
        // back to its plain drawable.
        LiveEventBus.get(BaseEvent.SELECT_TAB, Int::class.java).post(3)
        idle()
        assertEquals(3, main.ui.viewPager2.currentItem)
        assertEquals(R.id.welfareFragment, main.ui.bnv.selectedItemId)
        assertEquals(R.drawable.ic_center, shadowOf(menu.getItem(2).icon).createdFromResId)

        // SELECT_PAGE moves the pager and checks the matching menu item.
        LiveEventBus.get(BaseEvent.SELECT_PAGE, Int::class.java).post(1)
        idle()
        assertEquals(1, main.ui.viewPager2.currentItem)
        assertTrue(menu.getItem(1).isChecked)

        // Hiding the bar starts an animator at once, and the animator is cleared after 300 ms of
        // looper time.
        LiveEventBus.get(BaseEvent.SHOW_BOTTOM_NAV, Boolean::class.java).post(false)
        assertNotNull(main.bottomNavigationViewAnimator)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertNull(main.bottomNavigationViewAnimator)

        // A new config's mainIconUrl is expected to reach the activity's state.
        AppConfigHelper.setConfig(AppConfigBean(mainIconUrl = "icon/new.png"))
        idle()
        assertEquals("icon/new.png", main.vm.mainIconUrl.value)
    }

    @Test
    fun theBookCoinExtraShowsTheAdAndTheServerCreditsIt() {
        initAds()
        // With ads set up, the BookCoinAd extra should end with the server crediting the user,
        // seen as a balance of 10.
        launch(Intent(app, MainActivity::class.java).putExtra("BookCoinAd", 1))
        waitFor { UserHelper.user?.userAccount?.scoreAvailable == 10 }
    }

    @Test
    fun aTypeTwoLoginShowsTheBookCoinAd() {
        val main = launch().get()
        // With loginToWatchAd at 1, a login event of type 2 is expected to set it to -1 and send
        // the book-coin reward request.
        main.loginToWatchAd = 1
        LiveEventBus.get(BaseEvent.USER_LOGIN, User::class.java).post(User(userId = UserHelper.user!!.userId, type = 2))
        // no ad is configured, so the reward comes at once
        assertEquals(-1, main.loginToWatchAd)
        waitFor { backend.requests.any { it.startsWith("user/book_coin_ad") } }
    }

    @Test
    fun homeDataTasksRun() {
        // Seeds each start-up task: clip text, server and local read records, a queued download, a
        // newer version, a patch, and a registered user who owes a coin ad.
        app.putPrefString("clipData", "!nr!abc")
        backend.records += """[{"novelId":"n1","chapterId":"c1"}]"""
        app.putPrefString("readRecords", """[{"novelId":"n1","chapterId":"c9"}]""")
        // The queued download and the patch both point at list.txt on the backend.
        app.putPrefString("download_queue", Gson().toJson(listOf(backend.url + "list.txt")))
        backend.data.getAsJsonObject("version").addProperty("versionName", "2.0.0")
        backend.data.add("patch", JsonObject().apply {
            addProperty("patchVersion", 2)
            addProperty("url", backend.url + "list.txt")
        })
        backend.users.values.single().addProperty("type", 1)
        runBlocking { UserHelper.refreshUser() }
        UserHelper.watchBookCoinAd(true)

        val controller = launch()
        // the coin-ad state is the last task
        waitFor { !UserHelper.isWatchBookCoinAd }
        // The dialog showing is the update offer for 2.0.0.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(backend.requests.contains("user/last_log clipData=!nr!abc"))
        // The local records are uploaded exactly as stored.
        assertTrue(backend.requests.contains("user/records records=[{\"novelId\":\"n1\",\"chapterId\":\"c9\"}]"))
        assertTrue(backend.requests.any { it.startsWith("user/app_use") })
        assertTrue(File(DownloadHelper.downloadDir, "list.txt").exists())
        assertTrue(File(PatchHelper.patchDir, "2.patch").exists())
        // The last read first comes from the server records, chapter c1.
        waitFor { controller.get().vm.lastLog.value?.chapterId == "c1" }

        // ignoring the offered version keeps it from being offered again
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals("2.0.0", app.getPrefString("tap_ignore_update_version"))
        ShadowDialog.reset()
        // After a new intent the last read is reloaded and is now expected to be c9, the chapter
        // from the local records.
        controller.newIntent(Intent())
        waitFor { controller.get().vm.lastLog.value!!.chapterId == "c9" }
        // A second launch checks the version again, but with 2.0.0 ignored it shows no dialog.
        launch()
        waitFor { backend.requests.count { it.startsWith("system/version") } == 2 }
        idle()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun networkBackAndDestroy() {
        val controller = launch()
        val main = controller.get()
        // The listener is a private field, so it is read by reflection to drive it directly.
        val listener = MainActivity::class.java.getDeclaredField("networkListener")
            .apply { isAccessible = true }.get(main) as NetworkUtils.OnNetworkStatusChangedListener
        assertTrue(NetworkUtils.isRegisteredNetworkStatusChangedListener(listener))
        listener.onDisconnected()
        // Disconnect and connect flip ReadTimeAd.isConnect.
        assertFalse(ReadTimeAd.isConnect)
        listener.onConnected(NetworkUtils.NetworkType.NETWORK_WIFI)
        assertTrue(ReadTimeAd.isConnect)

        // The first back press only shows a toast, and the second one finishes the activity.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        idle()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        main.onBackPressed()
        assertTrue(main.isFinishing)

        // Destroying the activity unregisters the listener.
        controller.destroy()
        assertFalse(NetworkUtils.isRegisteredNetworkStatusChangedListener(listener))
    }
}
