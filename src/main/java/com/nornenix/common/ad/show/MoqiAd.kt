/*
 * Adapts one ad SDK's reward video, splash and feed native loaders to the app's AdHolder
 * lifecycle. Each load method builds an SDK loader and registers a callback that turns SDK events
 * into AdHolder calls, such as load success, show, click, reward, close and load failure. On load,
 * a showBlock closure is handed to the holder. That closure either places the ad view in the
 * holder's container or shows the video on the holder's activity. Splash state lives in
 * object-level fields shared across calls: splashAdHolder and isSplashClick. closeSplash lets
 * other code end the current splash.
 */
package com.nornenix.common.ad.show

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.lanneno.common.ad.bean.AdPosition
import com.lanneno.common.ad.bean.AdProvider
import com.lanneno.common.ad.core.AdHolder
import com.lanneno.common.ad.show.ByteDanceAd
import com.lanneno.common.ext.visible
import com.lanneno.common.helper.UserHelper
import com.lanneno.common.view.FastClickLayout
import com.blankj.utilcode.util.LogUtils
import com.moqi.sdk.callback.FeedNativeAdCallBack
import com.moqi.sdk.callback.RewardVideoADCallBack
import com.moqi.sdk.callback.SplashAdCallBack
import com.moqi.sdk.manager.MQNativeAd
import com.moqi.sdk.manager.MQRewardProperty
import com.moqi.sdk.manager.MQRewardVideoLoader
import com.moqi.sdk.manager.feed.MQFeedNativeLoader
import com.moqi.sdk.manager.splash.MQSplashAdView

object MoqiAd {
    const val mSplashDownload = 2
    /**
     * If onClose throws, the error is logged and splashAdHolder keeps its old value, because the
     * reset comes after the call.
     */
    fun closeSplash() {
        try {
            splashAdHolder?.onClose()
            splashAdHolder = null
        } catch (e: Exception) {
            LogUtils.e("关闭开屏广告失败")
        }
    }

    /**
     * Held statically across calls, and the holder exposes an activity, hence the suppressed leak
     * warning.
     */
    @SuppressLint("StaticFieldLeak")
    var splashAdHolder: AdHolder? = null

    //    是否点击开屏广告
    var isSplashClick = false
    /**
     * A missing user falls back to the user id "0".
     */
    fun loadRewardVideo(activity: Activity?, adProvider: AdProvider, adHolder: AdHolder) {
        val property = MQRewardProperty()
            .setUserID(UserHelper.user?.userId ?: "0")
            .setMediaExtra(adHolder.adExtraString)
            .setCloseSound(1)
        val mqRewardVideoLoader = MQRewardVideoLoader(activity, adProvider.key, property)
        mqRewardVideoLoader.loadAD()
        // These flags are local to one load call and are captured by its callback, so separate
        // loads do not share them.
        var isVideoShow = false
        var isVideoReward = false
        mqRewardVideoLoader.setRewardVideoADCallBack(object : RewardVideoADCallBack {
            override fun onVideoCached(msg: String) {

            }

            // The display action is registered before success and show are reported to the holder.
            override fun onADLoad() {
                adHolder.showBlock {
                    mqRewardVideoLoader.showAD(adHolder.activity)
                }
                adHolder.onLoadSuccess(mqRewardVideoLoader)
                adHolder.show()
            }

            override fun onAdShow() {
                isVideoShow = true
                adHolder.onShow()
            }

            override fun onReward() {
                isVideoReward = true
                adHolder.onReward()
            }


            override fun onVideoComplete() {

            }

            override fun onAdClose() {
                // Closing after the video was shown but before a reward grants the reward only
                // when skipSwitch is 1. For example, an early close with skipSwitch 1 gives
                // onReward and then onClose, while skipSwitch 0 gives onClose alone. An ad that
                // never showed grants nothing.
                if (isVideoShow && !isVideoReward) {
                    if (adProvider.skipSwitch == 1)
                        adHolder.onReward()
                }
                adHolder.onClose()
            }

            override fun onAdFail(errorCode: Int, errorMsg: String?) {
                adHolder.onLoadFail()
            }

            override fun onAdClick() {
                adHolder.onClick()
            }

        })
    }

    fun loadSplash(activity: Activity?, posId: String?, adHolder: AdHolder, timeOut: Int) {
        // This replaces any earlier splash holder. Fail, complete, skip and the close-type rule
        // below reset it to null.
        splashAdHolder = adHolder
        val mqSplashAdView = MQSplashAdView(activity, posId, null)
        mqSplashAdView.setSplashAdCallBack(object : SplashAdCallBack {
            override fun onAdCached() {
                // The container is emptied first, so the splash view is its only child.
                adHolder.showBlock { adContainer ->
                    adContainer?.removeAllViews()
                    adContainer?.addView(mqSplashAdView)
                    adContainer?.visible()
                }
                adHolder.onLoadSuccess(mqSplashAdView)
                adHolder.show()
            }

            override fun onAdShow() {
                adHolder.onShow()
            }

            override fun onAdClick() {
                // A click only raises the flag and reports nothing to the holder, and
                // SWITCH_SPLASH_AD clicks are ignored.
                if (adHolder.adPosition == AdPosition.SPLASH_AD) isSplashClick = true
            }

            // Only the failure path destroys the splash view.
            override fun onAdFail(errorCode: Int, errorMsg: String?) {
                splashAdHolder = null
                mqSplashAdView.destroy()
                adHolder.onClose()
            }

            override fun onAdComplete() {
                splashAdHolder = null
                adHolder.onClose()
            }

            override fun onAdSkipped() {
                splashAdHolder = null
                adHolder.onClose()
            }

            override fun onAdClose() {

            }

            override fun onAdColseType(closeType: Int) {
                // SWITCH_SPLASH_AD closes on any close type, and other positions close only on
                // type 2. For example, SPLASH_AD with type 1 does nothing here and leaves the
                // close to complete or skip.
                if (adHolder.adPosition == AdPosition.SWITCH_SPLASH_AD || closeType == 2) {
                    splashAdHolder = null
                    adHolder.onClose()
                }
            }
        })
        // Loading starts only after the callback is attached.
        mqSplashAdView.loadAd()
    }

    fun loadExpress(activity: Activity, posID: String?, adHolder: AdHolder) {
        val mqNativeLoader = MQFeedNativeLoader(activity, posID, 0)
        mqNativeLoader.setNativeAdCallBack(object : FeedNativeAdCallBack {
            override fun onAdCached(nativeModelData: MQNativeAd) {
                adHolder.showBlock { adContainer ->
                    (nativeModelData.adView.parent as? ViewGroup)?.removeView(nativeModelData.adView)
                    val flContainer = FastClickLayout(nativeModelData.adView.context, null)
                    flContainer.tag = "adView"
                    flContainer.addView(nativeModelData.adView)
                    adContainer?.removeAllViews()
                    adContainer?.addView(flContainer)
                    adContainer?.visible()
                }
                nativeModelData.adView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View?) {
                    }

                    // On detach, the loader is destroyed only if the holder is dead and its
                    // position is not in ByteDanceAd.destroyAd. The listener then removes itself.
                    override fun onViewDetachedFromWindow(v: View?) {
                        runCatching {
                            if (adHolder.isDeath && !ByteDanceAd.destroyAd.contains(adHolder.adPosition)) {
                                v?.removeOnAttachStateChangeListener(this)
                                mqNativeLoader.destroy()
                            }
                        }
                    }
                })
                // This covers a holder that dies after the view was already detached. Combined
                // with the detach listener, the loader is destroyed whichever of death and detach
                // happens last.
                adHolder.onDeath = {
                    runCatching {
                        if (adHolder.isDeath && !nativeModelData.adView.isAttachedToWindow) {
                            mqNativeLoader.destroy()
                        }
                    }
                }
                // Feed ads report success with the view but do not call show(), so the holder
                // decides when to display.
                adHolder.onLoadSuccess(nativeModelData.adView)
            }

            override fun onAdShow() {
                adHolder.onShow()
            }

            override fun onAdFail(errorCode: Int, errorMsg: String) {
                adHolder.onLoadFail()
            }

            override fun onAdClick() {
                adHolder.onClick()
            }

            override fun onAdClose() {
                adHolder.onClose()
            }

            override fun onVideoStartPlay() {

            }

            override fun onVideoPlayComplete() {

            }

        })
        mqNativeLoader.loadAd()
    }

    fun loadBanner(activity: Activity, posID: String, adHolder: AdHolder) {

    }
}
