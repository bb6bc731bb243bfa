package com.lanneno.app.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.ViewPropertyAnimator
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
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
import com.lanneno.common.ext.getPrefLong
import com.lanneno.common.ext.getPrefString
import com.lanneno.library_download.helper.DownloadHelper
import com.lanneno.module_bookshelf.viewmodel.BookShelfViewModel
import com.lxj.xpopup.core.BasePopupView
import np.manager.Protect

/**
 * Reached through the router at this path; the Autowired fields below are filled from the
 * launching intent's extras.
 */
@Route(path = "/ddxs/MainActivity")
class MainActivity : BaseVMActivity<ActivityMainBinding, MainViewModel>() {
    override val vm by viewModels<MainViewModel>()
    override val layoutId = R.layout.activity_main

    // Bottom navigation item ids, in page order
    @JvmField
    val ids = mutableListOf(
        R.id.bookselfFragment, R.id.bookStorFragment, R.id.discoverFragment, R.id.welfareFragment, R.id.mineFragment
    )

    /**
     * Both preferences are read once at construction, so later changes are not seen by this
     * instance.
     */
    private val ignoreTimeStamp =
        BaseApplication.instance.getPrefLong("tap_ignore_update_timestamp", 0)
    private val ignoreVersion =
        BaseApplication.instance.getPrefString("tap_ignore_update_version", "")

    override external fun isSupportSwipeBack(): Boolean

    /**
     * The extra's key must equal this name; without the extra the empty default stays.
     */
    @JvmField
    @Autowired(name = "BundleSchemeUri")
    var schemeUri: String = ""

    @JvmField
    @Autowired(name = "BookCoinAd")
    var bookCoinAd: Int = 0

    @JvmField
    var bottomNavigationViewAnimtor: ViewPropertyAnimator? = null
    private var currentBottomNavagtionState: Boolean = true

    private var bookCoinAdPopupView: BasePopupView? = null
    private lateinit var bookShelfViewModel: BookShelfViewModel
    private var exitTime: Long = 0L

    /**
     * Becomes -1 when the book coin reward ad closes; UserLoginAction only shows the ad while this
     * is above zero.
     */
    @JvmField
    var loginToWatchAd: Int = 0

    val fragments: MutableList<Fragment> = ArrayList()

    /**
     * The download hook runs before the read-time flag is set, and exceptions from either are
     * dropped.
     */
    private val networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onConnected(networkType: NetworkUtils.NetworkType?) {
            try {
                DownloadHelper.onNetworkConnected()
                ReadTimeAd.isConnect = true
            } catch (e: Exception) {
            }
        }

        override fun onDisconnected() {
            ReadTimeAd.isConnect = false
        }
    }

    /**
     * Built on first use only, so no ad factory exists until the book coin ad is needed.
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

    @SuppressLint("RestrictedApi")
    external fun animateBottomNavigationView(show: Boolean)

    external fun setCenterIconUrl()

    external fun showBookCoinAd()

    private external fun initBookShelfViewModel()

    @SuppressLint("ClickableViewAccessibility")
    private external fun initBottomView()

    private external fun initHomeData()

    private external fun initVp()

    override external fun onCreate(savedInstanceState: Bundle?)

    override external fun onNewIntent(intent: Intent?)

    override external fun initView()

    override external fun initData()

    override external fun initEvent()

    override external fun initEventBus()

    override external fun onBackPressed()

    override external fun onResume()

    override external fun onRestart()

    override external fun onDestroy()

    companion object {
        // Runs once, when the class is first initialized.
        init {
            Protect.classes8Init0(1)
        }

        // Shared by every instance. viewPageIndex stays -1 until the pager reports a selected
        // page.
        var resetPage: Boolean = false
        var viewPageIndex: Int = -1
    }
}
