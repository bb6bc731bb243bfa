/*
 * Loads reward-video and splash ads through a third-party SDK and passes their callbacks on to an
 * AdHolder. Each load method builds the SDK object with a listener and calls load. On the load
 * callback it gives the holder a show block, reports success, then asks the holder to show. Banner
 * and express loading do nothing. The reward path keeps per-call flags, so the close callback can
 * grant one reward for a skipped video.
 */
package com.nornenix.common.ad.show

import android.app.Activity
import android.util.Log
import com.lanneno.common.ad.bean.AdProvider
import com.lanneno.common.ad.core.AdHolder
import com.lanneno.common.ext.visible
import pro.dxys.ad.AdSdkReward
import pro.dxys.ad.AdSdkSplash
import pro.dxys.ad.listener.OnAdSdkRewardListener
import pro.dxys.ad.listener.OnAdSdkSplashListener

object ThirdCSJAd {

    fun loadBanner(activity: Activity, posID: String, adHolder: AdHolder) {
    }

    fun loadExpress(activity: Activity, posID: String, adHolder: AdHolder) {
    }

    fun loadRewardVideo(activity: Activity?, adProvider: AdProvider, adHolder: AdHolder) {
        var rewardVideoAD: AdSdkReward? = null
        // Both flags are captured by the listener and are local to this call.
        var isVideoShow = false
        var isVideoReward = false

        // A null activity throws here, before load, so the holder gets no callback at all.
        rewardVideoAD = AdSdkReward(activity!!, object : OnAdSdkRewardListener {
            override fun onError(errString: String?) {
                Log.e("AdSdk", "onError :" + errString)
                adHolder.onLoadFail()
            }

            override fun onReward() {
                Log.e("ThirdCSJAd", "onReward")
                isVideoReward = true
                adHolder.onReward()
            }

            override fun onVideoCached() {
                Log.e("ThirdCSJAd", "onVideoCached")
            }

            override fun onAdClick() {
                Log.e("AdSdk", "onAdClick")
            }

            override fun onAdLoad() {
                try {
                    // The holder runs this block later, and by then rewardVideoAD has been
                    // assigned.
                    adHolder.showBlock { _ ->
                        rewardVideoAD?.show()
                    }
                    rewardVideoAD?.let { adHolder.onLoadSuccess(it.activity) }
                    adHolder.show()
                } catch (e: Exception) {
                    e.message?.let { Log.e("ThirdCSJAd", it) }
                }
            }

            override fun onAdShow() {
                isVideoShow = true
                Log.e("ThirdCSJAd", "onAdShow")
            }

            override fun onAdClose(isVideoComplete: Boolean) {
                Log.e("ThirdCSJAd", "onAdClose")
                // Skipped videos still count as rewarded when the provider allows skipping
                if (isVideoShow && !isVideoReward && adProvider.skipSwitch == 1) {
                    // Example: a shown video closed without onReward and with skipSwitch 1 gets a
                    // reward here, while an already rewarded video does not get a second one.
                    adHolder.onReward()
                }
                // Runs on every close, rewarded or not.
                adHolder.onClose()
            }

            override fun onVideoComplete() {
                Log.e("ThirdCSJAd", "onVideoComplete")
            }
        })
        rewardVideoAD?.load()
    }

    fun loadSplash(activity: Activity?, posId: String?, adHolder: AdHolder, timeOut: Int) {
        var splashAD: AdSdkSplash? = null

        // A null activity leaves splashAD null, so no timeout or load happens and the holder hears
        // nothing.
        splashAD = activity?.let {
            AdSdkSplash(it, adHolder.viewGroup, object : OnAdSdkSplashListener {
                override fun onAdLoaded() {
                    // splashAD is set only after the constructor returns, so this guards against a
                    // load callback arriving before that.
                    if (splashAD != null) {
                        adHolder.showBlock { viewGroup ->
                            viewGroup?.removeAllViews()
                            splashAD!!.show(viewGroup)
                            viewGroup?.visible()
                        }
                        adHolder.onLoadSuccess(splashAD!!)
                        adHolder.show()
                    }
                }

                // Success and failure both close the holder, and the splash path never calls
                // onLoadFail.
                override fun onComplete(isSuccess: Boolean?, errString: String?) {
                    adHolder.onClose()
                }

                override fun onAdClick() {
                }

                override fun onAdShow() {
                }
            })
        }

        // Timeout is given in milliseconds, the SDK expects seconds
        splashAD?.setTimeOut(timeOut / 1000)
        // The timeout is set before load, with integer division: 3500 ms gives 3 and anything
        // under 1000 gives 0.
        splashAD?.load()
    }
}
