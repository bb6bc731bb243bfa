/*
 * Holds the launch screen until several independent startup steps have finished, then routes into
 * the app once and closes itself. The steps are ARouter setup on a background pool, a clipboard
 * check, protocol agreement, the permission request, a sticky "apiLoaded" event, config loading,
 * ad SDK setup and the splash ad. Each step sets its own boolean and calls openMainPage, which
 * acts as the join point: it returns until every flag is true and uses isJump so navigation
 * happens once. Config and ad setup start only after the API, agreement and permission flags are
 * all set. The route and the user setup then depend on first-open state, clipboard text and any
 * deep-link query.
 */
package com.elterio.app.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.elterio.app.R
import com.lanneno.app.databinding.ActivitySplashBinding
import com.lanneno.app.ui.dialog.AgreeProtocolDialog
import com.lanneno.app.viewmodel.SplashViewModel
import com.lanneno.common.ad.bean.AdPosition
import com.lanneno.common.ad.core.AdFactory
import com.lanneno.common.ad.core.AdManager
import com.lanneno.common.ad.listener.AdListener
import com.nornenix.common.ad.show.MoqiAd
import com.lanneno.common.analysis.ReportManager
import com.lanneno.common.base.BaseActivity
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.base.BaseVMActivity
import com.lanneno.common.ext.getPrefBoolean
import com.lanneno.common.ext.getPrefString
import com.lanneno.common.ext.putPrefBoolean
import com.lanneno.common.ext.putPrefString
import com.lanneno.common.ext.removePref
import com.lanneno.common.helper.AppConfigHelper
import com.lanneno.common.helper.UserHelper
import com.lanneno.common.helper.coroutine.Coroutine
import com.lanneno.common.util.PermissionUtils
import com.mob.pushsdk.MobPush
import com.mob.pushsdk.MobPushUtils
import com.orhanobut.logger.Logger
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

class SplashActivity : BaseVMActivity<ActivitySplashBinding, SplashViewModel>() {
    override val vm: SplashViewModel by viewModels()
    override val layoutId: Int = R.layout.activity_splash

    override fun isSupportSwipeBack(): Boolean = false
    /**
     * Read once when the activity is constructed, with true as the default when the key is absent.
     * It makes the splash ad skip, the clipboard check run, and the first-open route and data
     * status apply.
     */
    private val isFirstOpen = BaseApplication.getInstance().getPrefBoolean("IsFirstOpenApp", true)

    private var isInitConfig = false
    private var isInitAd = false
    private var isSplashAd = false
    private var initARouter = false
    private var isSplashAdShowing = false
    /**
     * Starts from the stored value and is re-read from preferences after the agreement dialog
     * closes, so it stays false unless the dialog has stored true.
     */
    private var isAgreeProtocol: Boolean = BaseApplication.getInstance().getPrefBoolean("isAgreeProtocol", false)
    /**
     * Becomes true only through the "finish_first_request_permission" event, which also persists
     * it so later launches skip the request in checkPermission.
     */
    private var isFinishRequestPermission: Boolean = BaseApplication.getInstance().getPrefBoolean("isFinishRequestPermission", false)

    /**
     * Set only by the first true "apiLoaded" event; it gates both the final navigation and the
     * one-time start of initConfig and initAd.
     */
    private var isInit = false
    private var isClip = false
    var clipDataStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        BaseApplication.APP_STATUS = 1
        BaseActivity.appRestart = false
        setInject(false)
        // ARouter setup is started before super.onCreate, so its background work overlaps the rest
        // of the activity setup.
        initARouter()
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        checkAgreeProtocol()
        checkPermission()
        checkClipData()
    }

    override fun initEventBus() {
        // Because the observer is sticky, a value posted before this registration is still
        // delivered, and the isInit check ignores repeated true values.
        LiveEventBus.get("apiLoaded", Boolean::class.java).observeSticky(this, Observer {
            if (it != null && it && !isInit) {
                isInit = true
                openMainPage()
            }
        })
        LiveEventBus.get("finish_first_request_permission", Unit::class.java).observeSticky(this, Observer {
            isFinishRequestPermission = true
            BaseApplication.getInstance().putPrefBoolean("isFinishRequestPermission", true)
            openMainPage()
        })
    }

    override fun initCreate(): Boolean {
        // A non-root instance without deep-link data, such as a second launch into an existing
        // task, closes at once and returns true in place of the base class result.
        if (!isTaskRoot && intent.data == null) {
            finish()
            return true
        }
        return super.initCreate()
    }

    override fun initView() {
        super.initView()
        showSplashAd()
    }

    private fun checkAgreeProtocol() {
        if (!isAgreeProtocol) {
            showAgreeProtocolDialog()
        }
    }

    private fun showAgreeProtocolDialog() {
        ReportManager.reportStartApp("init_agree_start")
        XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .isDarkTheme(BaseApplication.getInstance().getPrefBoolean("nightMode", false))
                .navigationBarColor(if (BaseApplication.getInstance().getPrefBoolean("nightMode", false)) Color.BLACK else Color.WHITE)
                .animationDuration(0)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(AgreeProtocolDialog(this) {
                    // Runs when the dialog reports agreement. It requests permissions, refreshes
                    // the agreement flag, and retries navigation, which can also start config and
                    // ad setup.
                    PermissionUtils.requestAppAllPermission(this)
                    isAgreeProtocol = BaseApplication.getInstance().getPrefBoolean("isAgreeProtocol", false)
                    ReportManager.reportStartApp("init_agree_end")
                    openMainPage()
                }).show()
    }

    private fun checkPermission() {
        if (isAgreeProtocol && !isFinishRequestPermission) {
            PermissionUtils.requestAppAllPermission(this)
        }
    }

    /**
     * 判断是否需要显示广告
     */
    private fun showSplashAd() {
        // The splash ad starts once per activity. initAd may call this again after initView has
        // already started it, and that second call returns here.
        if (isSplashAdShowing) return
        isSplashAdShowing = true
        if (!AdManager.isInitSDK()) {
            AdManager.initLocalData()
        }
        // On first open, or when the ad position is not allowed, no ad is shown and the splash
        // step counts as done immediately.
        if (isFirstOpen || !AdManager.checkShowAd(AdPosition.SPLASH_AD)) {
            isSplashAd = true
            openMainPage()
        } else {
            ReportManager.reportStartApp("splash_start")
            AdFactory(this, AdPosition.SPLASH_AD, adListener = object : AdListener {
                override fun onFinish() {
                    ReportManager.reportStartApp("splash_end")
                    isSplashAd = true
                    openMainPage()
                }
            }).show(ui.flContainer)
        }
    }

    private fun initConfig() {
        AppConfigHelper.load {
            isInitConfig = true
            openMainPage()
        }
    }

    private fun initAd() {
        // isInitAd is set before the check below, so the condition there reduces to whether the
        // splash step is still pending.
        if (isInitAd) return
        isInitAd = true
        AdManager.init()
        // If the splash step is pending, the call goes through the showing guard. Otherwise the
        // flag is set again and navigation is retried.
        if (isInitAd && !isSplashAd) {
            showSplashAd()
        } else {
            isSplashAd = true
            openMainPage()
        }
    }

    /**
     * 初始化ARouter
     */
    private fun initARouter() {
        // ARouter.init runs on a new cached thread pool, and the completion handler marks the
        // router ready before retrying navigation.
        Coroutine.async(executeContext = Executors.newCachedThreadPool().asCoroutineDispatcher()) {
            ARouter.init(BaseApplication.getInstance())
        }.invokeOnCompletion {
            initARouter = true
            openMainPage()
        }.start()
    }

    private fun checkClipData() {
        if (isFirstOpen) {
            // The clipboard is read only on first open, and only after 1000 ms; isClip stays false
            // until then and holds back navigation.
            ui.root.postDelayed({
                ReportManager.reportStartApp("init_clip_start")
                val clip = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val primaryClip = clip.primaryClip
                if (primaryClip != null && primaryClip.itemCount > 0) {
                    for (i in 0 until primaryClip.itemCount) {
                        val itemAt = primaryClip.getItemAt(i)
                        // Only the first item whose text starts with "!nr!" counts, and the loop
                        // stops there even when that text equals the stored value.
                        if (itemAt != null && itemAt.text != null && itemAt.text.isNotEmpty() && itemAt.text.startsWith("!nr!")) {
                            val clipData = itemAt.text.toString()
                            if (clipData.isNotEmpty()) {
                                // A value equal to the saved "clipData" leaves clipDataStr null,
                                // so the same clipboard text is passed on only once across
                                // launches.
                                if (clipData != this@SplashActivity.getPrefString("clipData")) {
                                    clipDataStr = clipData
                                    this@SplashActivity.putPrefString("clipData", clipData)
                                }
                            }
                            break
                        }
                    }
                }
                isClip = true
                ReportManager.reportStartApp("init_clip_end")
                openMainPage()
            }, 1000)
        } else {
            isClip = true
            openMainPage()
        }
    }

    var isFirst = false

    /**
     * 打开首页
     */
    private fun openMainPage() {
        // isFirst makes config and ad setup start a single time, at the first call where the API,
        // agreement and permission flags are all true.
        if (!isFirst && isInit && isAgreeProtocol && isFinishRequestPermission) {
            isFirst = true
            initConfig()
            initAd()
        }
        if (!isTaskRoot && intent.data == null) {
            finish()
            return
        }

        Logger.e("========openMainPage==========$isInit-$isClip-$isSplashAd-$isInitConfig-$initARouter-$isAgreeProtocol-$isFinishRequestPermission-$isJump")
        // All eight readiness flags must be true. Each async step calls back here, so whichever
        // step finishes last performs the navigation.
        if (!isInit || !isClip || !isSplashAd || !isInitConfig || !isInitAd || !initARouter || !isAgreeProtocol || !isFinishRequestPermission) return
        // isJump keeps a late callback from navigating a second time after the flags are already
        // complete.
        if (isJump) return
        isJump = true
        BaseApplication.getInstance().putPrefBoolean("is_recreate_activity", false)
        // With schemeUri null, navigation below stays null and the plain route with CLEAR_TOP is
        // the one used.
        val schemeUri: String? = null
        val href = if (isFirstOpen) {
            "/module_mine/like"
        } else {
            "/elterio/MainActivity"
        }
        // The status is "1" on first open. On later opens it is "1" only for non-blank
        // clipDataStr: "!nr!x" gives "1", while null or "  " gives null.
        var queryDataStatus: String? = null
        if (!isFirstOpen) {
            clipDataStr?.let {
                if (it.isNotBlank()) {
                    queryDataStatus = "1"
                } else {
                    queryDataStatus = null
                }
            } ?: kotlin.run {
                queryDataStatus = null
            }
        } else {
            queryDataStatus = "1"
        }
        intent.data?.let {
            val query = it.query
            // A deep link with no query, or with a query mentioning clipData, forces status "1". A
            // clipData parameter replaces clipDataStr, is saved, and removes a matching
            // "userClipData" entry.
            if (query == null || query.contains("clipData")) {
                queryDataStatus = "1"
                it.getQueryParameter("clipData")?.let { clipData ->
                    clipDataStr = clipData
                    if (this@SplashActivity.getPrefString("userClipData") == clipData) {
                        this@SplashActivity.removePref("userClipData")
                    }
                    this@SplashActivity.putPrefString("clipData", clipData)
                }
            }
        }

        // User setup runs first, and navigation happens only in its completion handler, so the
        // next screen starts after UserHelper.init returns.
        Coroutine.async {
            ReportManager.reportStartApp("init_user_start")
            UserHelper.init(queryDataStatus, clipDataStr)
            ReportManager.reportStartApp("init_user_end")
        }.invokeOnCompletion {
            val navigation = if (schemeUri == null) {
                null
            } else {
                ARouter.getInstance()
                        .build(href)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withString("BundleSchemeUri", schemeUri)
                        .navigation()
            }
            if (navigation == null) {
                ARouter.getInstance()
                        .build(href)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation()
            }
            // The splash closes 200 ms after the navigation request is made.
            ui.root.postDelayed({
                finish()
            }, 200)
        }.start()
    }

    private var isJump = false

    override fun onResume() {
        super.onResume()
        // When the user returns after tapping a splash ad, that ad is closed here.
        if (MoqiAd.isSplashClick) {
            MoqiAd.closeSplash()
        }
    }

    /**
     * 不允许返回
     */
    override fun onBackPressed() {
    }

    /**
     * 处理厂商通道推送
     */
    private fun dealPushResult(intent: Intent?) {
        // Acknowledges the push notification click, then parses the push intent and logs the
        // parsed result when it is not empty.
        MobPush.notificationClickAck(intent)
        LogUtils.e("厂商通道接收SplashActivity=${MobPushUtils.parseMainPluginPushIntent(intent)}")
        if (intent != null) {
            val strBundle = MobPushUtils.parseMainPluginPushIntent(intent)
            if (strBundle.length() > 0) {
                println("厂商通道接收结果SplashActivity=$strBundle")
            }
        }
    }

}
