/*
 * Keeps the launch screen up until several independent startup steps finish, then routes to the
 * first real screen. ARouter starts on a background pool, while the sticky "apiLoaded" and
 * "finish_first_request_permission" events, protocol agreement and config loading each set their
 * own flag. Each of these, like every lifecycle hook here, calls openMainPage, which acts only
 * when every required flag is true. Config loading itself starts only after the api, agreement and
 * permission flags are set, and isFirst and isJump keep config loading and navigation to one run
 * each.
 */
package com.nornenix.app.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.nornenix.app.R
import com.lanneno.app.databinding.ActivitySplashBinding
import com.lanneno.app.viewmodel.SplashViewModel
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
import com.lanneno.common.helper.http.HttpHelper
import com.lanneno.common.util.PermissionUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mob.MobSDK
import com.mob.pushsdk.MobPush
import com.mob.pushsdk.MobPushUtils
import com.orhanobut.logger.Logger
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

class SplashActivity : BaseVMActivity<ActivitySplashBinding, SplashViewModel>() {
    override val vm: SplashViewModel by viewModels()
    override val layoutId: Int = R.layout.activity_splash
    /**
     * Becomes true once the background ARouter init coroutine completes.
     */
    private var initARouter = false
    /**
     * Set by the first true "apiLoaded" event.
     */
    private var isInit = false
    private var isInitConfig = false
    /**
     * Guards navigation, since openMainPage is reached from many callbacks and could otherwise
     * route twice.
     */
    private var isJump = false
    var isSplashAd = false

    private var isInitAd: Boolean = false
    private var isSplashAdShowing: Boolean = false

    var clipDataStr: String? = null

    /**
     * Read once when the activity is built; it picks both the target route and the login flag
     * passed to UserHelper.
     */
    private val isFirstOpen =
        BaseApplication.instance.getPrefBoolean("IsFirstOpenApp", true)
    private var isAgreeProtocol = BaseApplication.instance.getPrefBoolean("isAgreeProtocol", false)
    private var isFinishRequestPermission = BaseApplication.instance.getPrefBoolean("isFinishRequestPermission", false)

    /**
     * Ensures initConfig runs at most once.
     */
    var isFirst: Boolean = false

    override fun onResume() {
        super.onResume()
        openMainPage()
        if (MoqiAd.isSplashClick) {
            MoqiAd.closeSplash()
        }
    }

    override fun initCreate(): Boolean {
        // If another activity already sits below this one and no link data came in, the app is
        // already open, so this copy closes without calling super.
        if (!this.isTaskRoot && intent.data == null) {
            finish()
            return true
        }
        return super.initCreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BaseApplication.APP_STATUS = 1
        BaseActivity.appRestart = false
        setInject(false)
        // Started before super.onCreate so the background init overlaps the base setup.
        initARouter()
        super.onCreate(savedInstanceState)
    }

    /**
     * Acknowledges the push click to MobPush, then logs any non-empty vendor-channel payload
     * parsed from the intent.
     */
    private fun dealPushResult(intent: Intent?) {
        //推送SDK 统计点击的推送
        MobPush.notificationClickAck(intent);

        LogUtils.e("厂商通道接收SplashActivity=${MobPushUtils.parseMainPluginPushIntent(intent)}")

        //解析厂商通道推送数据
        if (intent != null) {
            val result = MobPushUtils.parseMainPluginPushIntent(intent)
            if (result.length() > 0) {
                println("厂商通道接收结果SplashActivity=$result")
            }
        }
    }

    /**
     * Back presses are swallowed, so this screen cannot be left while the gates are pending.
     */
    override fun onBackPressed() {}

    override fun initEventBus() {
        arrayOf("apiLoaded").forEach {
            // Sticky observation delivers a value posted before this activity subscribed.
            LiveEventBus.get(it, Boolean::class.java).observeSticky(this) { apiLoaded ->
                if (apiLoaded && !isInit) {
                    isInit = true
                    openMainPage()
                }
            }
        }
        arrayOf("finish_first_request_permission").forEach {
            LiveEventBus.get(it, Unit::class.java).observeSticky(this) {
                // Persisted so later launches start with this gate already open and skip the
                // request.
                isFinishRequestPermission = true
                BaseApplication.instance.putPrefBoolean(
                    "isFinishRequestPermission",
                    true
                )
                openMainPage()
            }
        }
    }

    override fun initView() {
        super.initView()
        showSplashAd()
    }

    override fun initData() {
        checkAgreeProtocol()
        openMainPage()
    }

    //region 初始化
    private fun initARouter() {
        val executor = Executors.newCachedThreadPool()
        Coroutine.async(executeContext = executor.asCoroutineDispatcher()) {
            // 在线程池中初始化 ARouter
            ARouter.init(BaseApplication.instance)
        }.invokeOnCompletion {
            // Marks the router ready and retries the gate.
            initARouter = true
            openMainPage()
        }.start()
    }

    private fun initConfig() {
        AppConfigHelper.load {
            // Config is the last gate, so this callback often triggers the actual navigation.
            isInitConfig = true
            openMainPage()
        }
    }

    private fun initAd() {
        openMainPage()
    }
    //endregion

    override fun isSupportSwipeBack(): Boolean {
        return false
    }

    /**
     * 用户协议（未同意 -> showAgreeProtocolDialog()，已同意 -> 初始化请求头和 Mob，再检查权限）
     */
    private fun checkAgreeProtocol() {
        // When not yet agreed, showAgreeProtocolDialog stores agreement and continues through
        // agreeProtocol.
        if (!isAgreeProtocol) {
            showAgreeProtocolDialog()
        } else {
            HttpHelper.initHeader()
            initMob()
            checkPermission()
        }
    }

    /**
     * 同意用户协议后的操作
     */
    private fun agreeProtocol() {
        HttpHelper.initHeader()
        initMob()
        PermissionUtils.requestAppAllPermission(this@SplashActivity, true)
        // Re-read rather than set directly; showAgreeProtocolDialog has already written true, so
        // the flag turns true here.
        isAgreeProtocol =
            BaseApplication.instance.getPrefBoolean("isAgreeProtocol", false)
        ReportManager.reportStartApp("init_agree_end")

        openMainPage()
    }

    private fun showAgreeProtocolDialog() {
        ReportManager.reportStartApp("init_agree_start")

        // Written before agreeProtocol so the re-read there sees true.
        BaseApplication.instance.putPrefBoolean("isAgreeProtocol", true)
        agreeProtocol()
    }

    private inner class AgreeProtocolAction : () -> Unit {
        override fun invoke() {
            agreeProtocol()
        }
    }

    /**
     * 是否需要去请求权限（同意用户协议之后，权限检查）
     */
    private fun checkPermission() {
        // Permissions are requested only after agreement and only until the completion event has
        // been recorded.
        if (isAgreeProtocol && !isFinishRequestPermission) {
            PermissionUtils.requestAppAllPermission(this@SplashActivity, true)
        }
    }

    /**
     * 打开主屏幕（综合条件，各种检查）
     */
    private fun openMainPage() {
        // Example: api loaded, agreed and permissions done with isFirst false starts config once;
        // later calls skip this block.
        if (!isFirst && isInit && isAgreeProtocol && isFinishRequestPermission) {
            isFirst = true
            initConfig()
        }

        // Repeated here because callbacks can arrive long after initCreate made the same check.
        if (!this.isTaskRoot && intent.data == null) {
            finish()
            return
        }
        var isConfigInited = false
        // Five flags must all be true; isSplashAd appears in the log but does not gate navigation.
        if (isInit && isInitConfig && initARouter && isAgreeProtocol && isFinishRequestPermission) {
            isConfigInited = true
        }

        Logger.e("========openMainPage==========$isInit-$isSplashAd-$isInitConfig-$initARouter-$isAgreeProtocol-$isFinishRequestPermission-$isJump")
        if (isConfigInited) {
            if (isJump) {
                return
            }
            isJump = true
            BaseApplication.instance.putPrefBoolean(
                "is_recreate_activity", false
            )

            // A first open goes to "/module_mine/like", any later open to "/biquge/MainActivity".
            val classTarget: String = if (isFirstOpen) {
                "/module_mine/like"
            } else {
                "/biquge/MainActivity"
            }

            // Example: first open gives "1"; a later open with blank clipDataStr gives null, with
            // non-blank gives "1".
            var isLogin: String? = ""
            if (isFirstOpen) {
                isLogin = "1"
            } else {

                if (!clipDataStr.isNullOrBlank()) {
                    isLogin = "1"
                } else {
                    isLogin = null
                }
            }

            // 拉新链接参数处理
            if (intent.data != null) {
                // A link whose query contains clipData forces isLogin to "1" and keeps the
                // parameter value.
                if (intent.data?.query?.indexOf("clipData") != -1) {
                    isLogin = "1"
                    val query = intent.data?.getQueryParameter("clipData")
                    if (query != null) {
                        clipDataStr = query
                        // A stored userClipData equal to the incoming value is removed, and the
                        // value is saved under "clipData".
                        if (getPrefString("userClipData") == query) {
                            removePref("userClipData")
                        }
                        putPrefString("clipData", query)
                    }
                }
            }

            // Navigation waits until user init and its two reports have run.
            Coroutine.async {
                ReportManager.reportStartApp("init_user_start")
                UserHelper.init(isLogin, clipDataStr)
                ReportManager.reportStartApp("init_user_end")
            }.invokeOnCompletion {
                var schemeUri: String? = null
                schemeUri?.let {
                    ARouter.getInstance().build(classTarget)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withString("BundleSchemeUri", schemeUri)
                        .navigation()
                } ?: let {
                    ARouter.getInstance().build(classTarget)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation()
                }
                // The delay lets the target screen start before this one closes.
                ui.root.postDelayed({ finish() }, 200)
            }.start()
        }
    }

    private fun initMob() {
        // App key and secret come from preferences, falling back to the given defaults.
        val mobAppKey = BaseApplication.instance.getPrefString(
            "mobAppKey",
            "YOUR_MOB_APP_KEY"
        )
        val mobAppSecret = BaseApplication.instance.getPrefString(
            "mobAppSecret",
            "YOUR_MOB_APP_SECRET"
        )
        MobSDK.init(BaseApplication.instance, mobAppKey, mobAppSecret)

    }

    private fun showSplashAd() {
        openMainPage()
    }

    private inner class SplashAdListener : AdListener {
        override fun onFinish() {
            ReportManager.reportStartApp("splash_end")
            // Marks the splash ad as done and retries the gate.
            isSplashAd = true
            openMainPage()
        }
    }
}
