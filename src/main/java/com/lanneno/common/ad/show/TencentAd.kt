/*
 * Bridges the Tencent ad SDK's banner, native express, reward video and splash formats onto an
 * AdHolder. Each load function builds the SDK object and wires its listener to the holder's
 * onShow, onClick, onClose and onLoadFail. It stores a showBlock that puts the ad on screen later,
 * and hands the ad object to onLoadSuccess. The banner reports success at once and only requests
 * an ad once its showBlock runs. The other formats report success from the SDK's load or cache
 * callback. Native express views are destroyed through a detach listener or the holder's onDeath
 * hook once the holder is dead.
 */
package com.lanneno.common.ad.show

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.lanneno.common.ad.core.AdHolder
import com.lanneno.common.ext.visible
import com.lanneno.common.helper.UserHelper
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

object TencentAd {

    /**
     * Success is reported before any request is made, because loadAD only runs inside showBlock.
     * So for banners onNoAD, and with it onLoadFail, can arrive after onLoadSuccess.
     */
    fun loadBanner(activity: Activity, posId: String?, adHolder: AdHolder) {
        val bannerView = UnifiedBannerView(activity, posId, object : UnifiedBannerADListener {
            override fun onADExposure() {
                adHolder.onShow()
            }

            override fun onADClosed() {
                adHolder.onClose()
            }

            override fun onADClicked() {
                adHolder.onClick()
            }

            override fun onADLeftApplication() {

            }

            override fun onNoAD(adError: AdError) {
                adHolder.onLoadFail()
            }

            override fun onADReceive() {

            }

        })
        // Turns on the SDK's automatic banner refresh with an interval value of 60.
        bannerView.setRefresh(60)
        adHolder.showBlock {
            (bannerView.parent as? ViewGroup)?.removeView(bannerView)//移除旧的
            bannerView.tag = "adView"
            // With a null container these three steps are skipped, but loadAD below still runs.
            it?.removeAllViews()
            it?.addView(bannerView)
            it?.visibility = View.VISIBLE
            bannerView.loadAD()
        }
        adHolder.onLoadSuccess(bannerView)
    }


    /**
     * Requests a single ad through loadAD(1) and uses only the first view returned.
     */
    fun loadExpress(context: Context?, adSize: ADSize?, posId: String?, adHolder: AdHolder) {
        NativeExpressAD(
            context,
            adSize,
            posId,
            object : NativeExpressAD.NativeExpressADListener {
                override fun onADLoaded(list: List<NativeExpressADView>) {
                    if (list.isNotEmpty()) {
                        val adView = list[0]
                        // Rendering starts before display. A render failure is reported through
                        // onRenderFail as a load failure.
                        adView.render()
                        adHolder.showBlock {
                            (adView.parent as? ViewGroup)?.removeView(adView)//移除旧的
                            adView.tag = "adView"
                            it?.removeAllViews()
                            it?.addView(adView)
                            it?.visible()
                        }
                        // On detach, destroys the view only if the holder is already dead. The
                        // listener removes itself before the view is destroyed.
                        adView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
                            override fun onViewAttachedToWindow(v: View?) {

                            }

                            override fun onViewDetachedFromWindow(v: View?) {
                                // runCatching swallows any exception from listener removal or
                                // destroy.
                                runCatching {
                                    if (adHolder.isDeath) {
                                        // Positions listed in ByteDanceAd.destroyAd skip
                                        // destruction here and are left to the onDeath hook below,
                                        // which has no such check.
                                        if(adHolder.adPosition !in ByteDanceAd.destroyAd){
                                            v?.removeOnAttachStateChangeListener(this)
                                            adView.destroy()
                                        }
                                    }
                                }
                            }

                        })
                        // Covers a holder that dies while the view is not attached to a window. A
                        // view still attached is left to the detach listener.
                        adHolder.onDeath = {
                            runCatching {
                                if (adHolder.isDeath && adView.isAttachedToWindow.not()) {
                                    adView.destroy()
                                }
                            }
                        }
                        adHolder.onLoadSuccess(adView)
                    } else {
                        adHolder.onLoadFail()
                    }
                }

                override fun onRenderFail(nativeExpressADView: NativeExpressADView) {
                    adHolder.onLoadFail()
                }

                override fun onRenderSuccess(nativeExpressADView: NativeExpressADView) {

                }

                override fun onADExposure(nativeExpressADView: NativeExpressADView) {
                    adHolder.onShow()
                }

                override fun onADClicked(nativeExpressADView: NativeExpressADView) {
                    adHolder.onClick()
                }

                override fun onADClosed(nativeExpressADView: NativeExpressADView) {
                    adHolder.onClose()
                }

                override fun onADLeftApplication(nativeExpressADView: NativeExpressADView) {

                }

                override fun onNoAD(adError: AdError) {
                    adHolder.onLoadFail()
                }

            }).loadAD(1)
    }


    fun loadRewardVideo(activity: Activity?, posId: String?, adHolder: AdHolder) {
        // The variable is nullable and assigned after construction because the listener reads it.
        // Callbacks see the value only once the assignment has finished.
        var rewardVideoAD: RewardVideoAD? = null
        rewardVideoAD =
            RewardVideoAD(activity, posId, object : RewardVideoADListener {
                override fun onADLoad() {

                }

                // Success waits for the video to be cached rather than for onADLoad, so the video
                // is available locally by the time it is shown.
                override fun onVideoCached() {
                    if (rewardVideoAD != null) {
                        adHolder.showBlock {
                            // Shows on the holder's current activity, which need not be the
                            // activity passed to this function.
                            rewardVideoAD!!.showAD(adHolder.activity)
                        }
                        adHolder.onLoadSuccess(rewardVideoAD!!)
                    }
                }

                override fun onADShow() {
                    adHolder.onShow()
                }

                override fun onADExpose() {

                }

                override fun onReward(map: MutableMap<String, Any>?) {
                    adHolder.onReward()
                }

                override fun onADClick() {
                    adHolder.onClick()
                }

                override fun onVideoComplete() {

                }

                override fun onADClose() {
                    adHolder.onClose()
                }

                override fun onError(adError: AdError?) {
                    adHolder.onLoadFail()
                }

            })

        // Server-side verification sends the logged-in user's id, or "0" when no user is present.
        // It also sends the holder's extra string as custom data.
        rewardVideoAD.setServerSideVerificationOptions(
            ServerSideVerificationOptions
                .Builder()
                .setUserId(UserHelper.getUser()?.userId ?: "0")
                .setCustomData(adHolder.adExtraString)
                .build()
        )
        rewardVideoAD.loadAD()
    }


    fun loadSplash(
        activity: Activity?,
        posId: String?,
        adHolder: AdHolder,
        fetchDelay: Int,
    ) {
        var splashAD: SplashAD? = null
        // Same deferred-reference pattern as the reward video: the listener reads splashAD after
        // the constructor returns.
        splashAD = SplashAD(activity, posId, object : SplashADListener {
            override fun onADDismissed() {
                adHolder.onClose()
            }

            override fun onNoAD(adError: AdError) {
                adHolder.onLoadFail()
            }

            override fun onADPresent() {
            }

            override fun onADClicked() {
                adHolder.onClick()
            }

            override fun onADTick(millisUntilFinished: Long) {
                // Closes once the countdown reaches 1000 ms or less. For example, ticks of 3000,
                // 2000 and 1000 call onClose on the third. onADDismissed also calls onClose, so
                // both paths can reach it.
                if (millisUntilFinished <= 1000) {
                    adHolder.onClose()
                }
            }

            override fun onADExposure() {
                adHolder.onShow()
            }

            override fun onADLoaded(expireTimestamp: Long) {
                if (splashAD != null) {
                    adHolder.showBlock {
                        // The splash is drawn full screen into the container that showBlock
                        // supplies.
                        splashAD?.showFullScreenAd(it)
                    }
                    adHolder.onLoadSuccess(splashAD!!)
                }
            }

        }, fetchDelay)

        // Only fetches the ad, with fetchDelay passed to the constructor. Display waits until the
        // holder runs showBlock.
        splashAD.fetchFullScreenAdOnly()
    }
}
