/*
 * Splash screen that starts three independent startups (splash ad, config fetch, ARouter init)
 * along with a protocol and permission step, while also listening for an initialisation-complete
 * event. Each completion sets its own flag and calls openMainPage, which proceeds only once all
 * five flags are true, so the last one to finish triggers navigation. The navigation path comes
 * from the push data saved in onCreate, falling back to the main page. User initialisation then
 * runs in the background, and the activity finishes shortly after navigating.
 */
package com.lanneno.app.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.lanneno.app.R
import com.lanneno.app.databinding.ActivitySplashBinding
import com.lanneno.app.ui.dialog.ProtocolDialog
import com.lanneno.app.viewmodel.SplashViewModel
import com.lanneno.common.ad.listener.AdListener
import com.lanneno.common.analysis.ReportManager
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.base.BaseVMActivity
import com.lanneno.common.event.BaseEvent
import com.lanneno.common.event.BundleEvent
import com.lanneno.common.event.RouteEvent
import com.lanneno.common.ext.doAsync
import com.lanneno.common.ext.getPrefBoolean
import com.lanneno.common.ext.putPrefBoolean
import com.lanneno.common.helper.UserHelper
import com.lanneno.common.model.bean.ARoutBean
import com.lanneno.common.utils.ARouterUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class SplashActivity : BaseVMActivity<ActivitySplashBinding, SplashViewModel>() {

    override val vm: SplashViewModel by viewModels()
    override val layoutId: Int = R.layout.activity_splash

    /**
     * Set only by the first true INIT_COMPLETE event; this is one of the five gates checked by
     * openMainPage.
     */
    internal var isInit = false
    private var isInitAd = false //广告初始化
    internal var isInitConfig = false
    internal var initARouter = false
    internal var isSplashAd = false // 开屏广告结束
    var isFirst = false // 第一次进入应用
    private var isSplashAdShowing = false // 开屏广告展示中
    private var isJump = false // 标志进入了广告页而已
    /**
     * Read once when the activity is constructed; openMainPage writes false back only after user
     * init, so a relaunch before then still counts as first.
     */
    private val isFirstOpen = getPrefBoolean(
        BaseApplication.getInstance(),
        "IsFirstOpenApp",
        true
    ) // 第一次进入应用
    private var isAgreeProtocol = getPrefBoolean(
        BaseApplication.getInstance(),
        "isAgreeProtocol",
        true
    ) // 是否同意协议
    /**
     * A gate for openMainPage: showing the protocol dialog clears it, and only the AGREE_PROTOCOL
     * event sets it back to true.
     */
    internal var isFinishRequestPermission = getPrefBoolean(
        BaseApplication.getInstance(),
        "isFinishRequestPermission",
        true
    ) // 是否已经弹出过权限
    /**
     * Handed to UserHelper.init in openMainPage; it is internal, so code outside the class can set
     * it before that runs.
     */
    internal var clipDataStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the push route is stored before any base-class setup can
        // reach openMainPage.
        dealPushResult(intent)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    /** * 保存推送带来的跳转路径和参数 */
    private fun dealPushResult(intent: Intent) {
        // openMainPage reads this back through getPathAndBundle to pick the destination.
        ARouterUtils.savePathAndBundle(ARoutBean(intent.data?.path, intent.extras))
    }

    override fun initView() {
    }

    override fun initCreate(): Boolean {
        return false
    }

    override fun initData() {
        // Copied before the inits because initConfig and openMainPage both derive the FIRST_BOOT
        // flag from it.
        isFirst = isFirstOpen
        // 广告初始化
        initAd()
        // 配置信息初始化
        initConfig()
        // 路由初始化
        initARouter()
        //判断是否需要弹同意框,如果弹同意框,点同意后在调用检测权限
        checkAgreeProtocol()
    }

    override fun initEventBus() {
        // 初始化完成
        LiveEventBus.get<Boolean>(BaseEvent.INIT_COMPLETE).observeSticky(this, Observer<Boolean> {
            if (it && !isInit) {
                isInit = true
                openMainPage()
            }
        })

        // 权限申请结束
        LiveEventBus.get<Unit>(BaseEvent.AGREE_PROTOCOL).observeSticky(this, Observer<Unit> {
            // Persisted so later launches skip waiting for this event.
            isFinishRequestPermission = true
            putPrefBoolean(
                BaseApplication.getInstance(),
                "isFinishRequestPermission",
                true
            )
            openMainPage()
        })
    }

    /** * 同意协议 */
    internal fun agreeProtocol() {
        isAgreeProtocol = true
        putPrefBoolean(BaseApplication.getInstance(), "isAgreeProtocol", true)
        initMob()
        checkPermission()

    }

    private fun checkAgreeProtocol() {
        //如果同意了协议,则检测权限
        //如果不同意,弹窗
        if (isAgreeProtocol) {
            checkPermission()
        } else {
            showAgreeProtocolDialog()
        }
    }

    /**
     * Below API 23 nothing is posted, so the permission gate depends only on the stored flag or
     * the AGREE_PROTOCOL event.
     */
    private fun checkPermission() {
        // 申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LiveEventBus.get(BaseEvent.REQUEST_PERMISSION, Boolean::class.java)
                .post(true)
        }
    }

    private fun showAgreeProtocolDialog() {
        // Cleared so navigation waits until the protocol is agreed and AGREE_PROTOCOL arrives.
        isFinishRequestPermission = false
        ProtocolDialog().setOnAgreeAction { agreeProtocol() }.show(supportFragmentManager)
    }

    /** * 初始化mob */
    private fun initMob() {
    }

    internal fun openMainPage() {
        // Example: if the ad finishes first, isInit is still false and the call returns; the later
        // INIT_COMPLETE call then passes, provided the other three flags are set.
        if (!isSplashAd || !isInit || !isFinishRequestPermission || !initARouter || !isInitConfig) {
            return
        }
        val bean = ARouterUtils.getPathAndBundle()
        // Falls back to PATH_MAIN when no bean was saved or its path is null.
        val routePath = bean?.getPath() ?: RouteEvent.App.PATH_MAIN
        val schemeUri = intent?.dataString
        val firstBoot = if (isFirst) BundleEvent.FIRST_BOOT_TRUE else BundleEvent.FIRST_BOOT_FALSE

        // Clearing IsFirstOpenApp here makes the next launch start with isFirst false.
        doAsync(unique = false) {
            ReportManager.reportStartApp("init_user_start")
            UserHelper.init(firstBoot, clipDataStr)
            putPrefBoolean(BaseApplication.getInstance(), "IsFirstOpenApp", false)
            ReportManager.reportStartApp("init_user_end")
        }.finally {
            // The scheme URI is forwarded as BundleSchemeUri only when the launching intent
            // carried a data string.
            // navigation() answers null for an activity, so an elvis here would navigate twice
            if (schemeUri != null) {
                ARouter.getInstance()
                    .build(routePath)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withString("BundleSchemeUri", schemeUri)
                    .navigation()
            } else ARouter.getInstance()
                .build(routePath)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation()

            // Finishing is delayed 200 ms, so the splash closes only after navigation has been
            // started.
            ui.root.postDelayed({
                finish()
            }, 200L)
        }
    }

    /**
     * 打开闪屏广告
     */
    private fun showSplashAd() {
        vm.initSplashAd(object : AdListener {
            override fun onFinish() {
                ReportManager.reportStartApp("splash_end")
                // The ad gate is set only in onFinish, so the splash waits until the ad's listener
                // reports it has ended.
                isSplashAd = true
                openMainPage()
            }
        })
    }

    /** * 初始化广告 */
    private fun initAd() {
        showSplashAd()
    }

    /**
     * 初始化配置
     */
    private fun initConfig() {
        // The finish callback is the only place that sets isInitConfig.
        vm.getConfig(if (isFirst) BundleEvent.FIRST_BOOT_TRUE else BundleEvent.FIRST_BOOT_FALSE, finish = {
            isInitConfig = true
            openMainPage()
        })
    }

    /**
     * 初始化路由
     */
    private fun initARouter() {
        doAsync(unique = false) {
            // Runs in the background; the initARouter gate ensures openMainPage never calls
            // ARouter.build before this completes.
            ARouter.init(BaseApplication.getInstance())
        }.finally {
            initARouter = true
            openMainPage()
        }
    }

    override fun isSupportSwipeBack(): Boolean {
        // Swipe-back is disabled, like the back key, so the splash cannot be left before
        // navigation.
        return false
    }

    /**
     * 屏蔽返回键
     */
    override fun onBackPressed() {}
}
