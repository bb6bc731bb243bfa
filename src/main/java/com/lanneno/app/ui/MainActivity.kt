/*
 * Runs the app's main screen: a ViewPager2 of tab pages kept in step with a bottom navigation bar,
 * plus startup work and a rewarded book-coin ad. initView builds one page per menu item before the
 * adapter reads the fragments list. initEventBus wires bus events to small action classes that
 * call back into this activity. Page changes write the shared companion field viewPageIndex, which
 * setCenterIconUrl reads to choose the centre tab's icon. loginToWatchAd records whether an ad
 * should still be shown after login, and it is set to -1 once a reward ad closes.
 */
package com.lanneno.app.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.ViewPropertyAnimator
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanneno.app.R
import com.lanneno.app.databinding.ActivityMainBinding
import com.lanneno.app.viewmodel.MainViewModel
import com.lanneno.common.ad.bean.AdExtra
import com.lanneno.common.ad.bean.AdPosition
import com.lanneno.common.ad.core.AdFactory
import com.lanneno.common.ad.listener.AdListener
import com.lanneno.common.ad.show.ReadTimeAd
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.base.BaseVMActivity
import com.lanneno.common.event.BaseEvent
import com.lanneno.common.ext.logE
import com.lanneno.common.ext.toastOnUi
import com.lanneno.common.model.bean.AppConfigBean
import com.lanneno.common.model.bean.User
import com.lanneno.common.ext.getPrefLong
import com.lanneno.common.ext.getPrefString
import com.lanneno.library_download.helper.DownloadHelper
import com.lanneno.module_bookshelf.viewmodel.BookShelfViewModel
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.launch
import np.manager.Protect

@Route(path = "/ddxs/MainActivity")
class MainActivity : BaseVMActivity<ActivityMainBinding, MainViewModel>() {
    override val vm by viewModels<MainViewModel>()
    override val layoutId = R.layout.activity_main

    // Bottom navigation item ids, in page order
    @JvmField
    val ids = mutableListOf(
        R.id.bookselfFragment, R.id.bookStorFragment, R.id.discoverFragment, R.id.welfareFragment, R.id.mineFragment
    )

    private val ignoreTimeStamp =
        BaseApplication.instance.getPrefLong("tap_ignore_update_timestamp", 0)
    private val ignoreVersion =
        BaseApplication.instance.getPrefString("tap_ignore_update_version", "")

    override fun isSupportSwipeBack(): Boolean = false

    /**
     * Filled by the Autowired injector from the BundleSchemeUri extra; it keeps its initial value
     * when that extra is missing.
     */
    @JvmField
    @Autowired(name = "BundleSchemeUri")
    var schemeUri: String = ""

    /**
     * Read from the BookCoinAd extra; a value above zero makes initData show the book-coin ad at
     * once.
     */
    @JvmField
    @Autowired(name = "BookCoinAd")
    var bookCoinAd: Int = 0

    /**
     * The running bottom-bar slide, or null when none is running. A new slide cancels this one
     * first, and the end listener clears the field.
     */
    @JvmField
    var bottomNavigationViewAnimator: ViewPropertyAnimator? = null
    /**
     * The last requested visibility. It starts as true, so a first request to show the bar does
     * nothing.
     */
    private var currentBottomNavigationState: Boolean = true

    private var bookCoinAdPopupView: BasePopupView? = null
    /**
     * Assigned in initData; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var bookShelfViewModel: BookShelfViewModel
    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always shows the toast.
     */
    private var exitTime: Long = 0L

    /**
     * Above zero means UserLoginAction shows the ad after a login with user type 2; the
     * reward-close callback sets it to -1.
     */
    @JvmField
    var loginToWatchAd: Int = 0

    /**
     * One page per bottom-menu item, filled by initVp. MainPagerAdapter reads pages straight from
     * this list, so the list must be filled before the adapter is set.
     */
    val fragments: MutableList<Fragment> = ArrayList()

    /**
     * The read-time flag is set before the download hook runs, and exceptions from the hook are
     * dropped.
     */
    private val networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onConnected(networkType: NetworkUtils.NetworkType?) {
            try {
                ReadTimeAd.isConnect = true
                DownloadHelper.onNetworkConnected()
            } catch (e: Exception) {
            }
        }

        override fun onDisconnected() {
            ReadTimeAd.isConnect = false
        }
    }

    /**
     * Built on first use. When a reward ad closes, it marks the ad as watched (-1) before passing
     * the reward to the view model.
     */
    val bookCoinAdFactory: AdFactory by lazy {
        AdFactory(this, AdPosition.BOOK_COIN_AD, false, adListener = object : AdListener {
            override fun onRewardClose(adExtra: AdExtra) {
                super.onRewardClose(adExtra)
                loginToWatchAd = -1
                vm.watchBookCoinAd(adExtra)
            }
        })
    }

    /** Slides the bottom bar in or out; a running slide is replaced. */
    @SuppressLint("RestrictedApi")
    fun animateBottomNavigationView(show: Boolean) {
        // A repeat request for the current state returns early, so a running slide is not
        // restarted.
        if (currentBottomNavigationState == show) return
        currentBottomNavigationState = show
        bottomNavigationViewAnimator?.cancel()
        // Hiding moves the bar down by its own height, for example a 150 px bar goes to
        // translationY 150. Showing moves it back to 0. Both take 200 ms.
        bottomNavigationViewAnimator = ui.bnv.animate()
            .translationY(if (show) 0f else ui.bnv.height.toFloat())
            .setDuration(200)
            .setListener(BottomNavAnimatorListener(this))
    }

    /** The centre tab's icon shows whether its page is the current one. */
    fun setCenterIconUrl() {
        // viewPageIndex starts at -1, so the plain icon is shown until a page is selected.
        ui.bnv.menu.getItem(CENTER_PAGE).setIcon(if (viewPageIndex == CENTER_PAGE) R.drawable.ic_center_selected else R.drawable.ic_center)
    }

    fun showBookCoinAd() {
        ShowBookCoinAdAction(this).invoke()
    }

    private fun initBookShelfViewModel() {
        bookShelfViewModel = ViewModelProvider(this)[BookShelfViewModel::class.java]
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initBottomView() {
        // The menu order must match ids, because the selected item's index in ids is used as the
        // pager position.
        ui.bnv.setOnItemSelectedListener { item ->
            ui.viewPager2.setCurrentItem(ids.indexOf(item.itemId), false)
            // Returning true marks the tapped item as selected.
            true
        }
    }

    private fun initHomeData() {
        // Runs in lifecycleScope, so the work stops when the activity is destroyed. Any Exception,
        // including the cancellation of the delay, is logged rather than thrown.
        lifecycleScope.launch {
            try {
                runInitHomeDataTasks()
            } catch (e: Exception) {
                "home data: ${e.message}".logE("MainActivity")
            }
        }
    }

    private fun initVp() {
        val menu = ui.bnv.menu
        for (i in 0 until menu.size()) {
            // Page titles come from the bottom menu, so the page count equals the menu size.
            fragments.add(TabPageFragment.newInstance(menu.getItem(i).title ?: ""))
        }
        ui.viewPager2.adapter = MainPagerAdapter(this)
        // The callback keeps viewPageIndex and the centre icon in step with the current page.
        ui.viewPager2.registerOnPageChangeCallback(PageChangeCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister call in onDestroy.
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused instance only reloads the last log here.
        readLastLogOnNewIntent()
    }

    override fun initView() {
        initVp()
        initBottomView()
    }

    override fun initData() {
        initBookShelfViewModel()
        initHomeData()
        // The launch asked for the book-coin ad
        loginToWatchAd = bookCoinAd
        if (bookCoinAd > 0) {
            showBookCoinAd()
        }
    }

    override fun initEvent() {
    }

    override fun initEventBus() {
        // Each key is observed with this activity as the lifecycle owner. Only SELECT_TAB is
        // sticky, so a tab chosen before this screen existed is still applied.
        LiveEventBus.get(BaseEvent.USER_LOGIN, User::class.java).observe(this, EventObserver(UserLoginAction(this)))
        LiveEventBus.get(BaseEvent.APP_CONFIG, AppConfigBean::class.java).observe(this, EventObserver(CheckMainIconAction(this)))
        LiveEventBus.get(BaseEvent.SELECT_PAGE, Int::class.java).observe(this, EventObserver(SelectPageAction(this)))
        LiveEventBus.get(BaseEvent.SHOW_BOTTOM_NAV, Boolean::class.java).observe(this, EventObserver(AnimateBottomNavAction(this)))
        LiveEventBus.get(BaseEvent.SELECT_TAB, Int::class.java).observeSticky(this, StickyEventObserver(SelectTabAction(this)))
    }

    /** Back twice within two seconds leaves the app. */
    override fun onBackPressed() {
        // Presses 1.5 s apart finish the activity. Presses 2.5 s apart restart the window, and the
        // toast is shown again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            exitTime = System.currentTimeMillis()
            toastOnUi(getString(R.string.exit_again))
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onDestroy() {
        // Stops network callbacks first, then dismisses any popup and releases the ad factory
        // before the base class tears down.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
        bookCoinAdPopupView?.dismiss()
        bookCoinAdFactory.destroy()
        super.onDestroy()
    }

    companion object {
        init {
            Protect.classes8Init0(1)
        }

        /**
         * The third of the five ids.
         */
        private const val CENTER_PAGE = 2

        var resetPage: Boolean = false
        /**
         * A static value shared by all instances; it stays -1 until the pager reports a page.
         */
        var viewPageIndex: Int = -1
    }
}
