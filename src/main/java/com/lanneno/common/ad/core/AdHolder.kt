package com.lanneno.common.ad.core

import android.app.Activity
import android.view.ViewGroup
import com.google.gson.Gson
import com.lanneno.common.ad.bean.AdExtra
import com.lanneno.common.ad.bean.AdPosition
import com.lanneno.common.ad.bean.AdProvider
import com.lanneno.common.ad.bean.AdStatus
import com.lanneno.common.ad.bean.AdType
import com.lanneno.common.ad.listener.AdListener
import com.lanneno.common.ad.listener.AdShowListener
import com.lanneno.common.ad.show.TencentAd
import com.lanneno.common.helper.AppConfigHelper
import com.lanneno.common.helper.UserHelper
import com.nornenix.common.ad.show.MoqiAd
import com.nornenix.common.ad.show.ThirdCSJAd
import com.qq.e.ads.nativ.ADSize

/**
 * One ad at one position: AdManager picks the provider, the loader of its SDK loads it, and the
 * holder shows it into the container given to preview. Its flow ends once, on close or failure,
 * with onRewardClose after a reward and onFinish otherwise.
 */
class AdHolder(
    val activity: Activity,
    val adPosition: AdPosition,
    private val adListener: AdListener?,
    private val adType: AdType
) : AdShowListener {
    var status = AdStatus.NONE
        private set

    /** Frees the SDK's ad when the factory is destroyed. */
    var onDeath: (() -> Unit)? = null

    var viewGroup: ViewGroup? = null
        private set

    /** The SDK's loaded ad. */
    var ad: Any? = null
        private set

    private var showBlock: ((ViewGroup?) -> Unit)? = null
    private var started = false
    private var loaded = false
    private var previewing = false
    private var shown = false
    private var rewarded = false
    private val adExtra = AdExtra(AppConfigHelper.getServerTime().toString(), UserHelper.user?.userId ?: "0")

    /** The reward's data for server-side verification. */
    val adExtraString: String
        get() = Gson().toJson(adExtra)

    /** The host screen is gone. */
    val isDeath: Boolean
        get() = activity.isFinishing || activity.isDestroyed

    /** Starts loading; false when no SDK loads an ad here. */
    fun load(): Boolean {
        status = AdStatus.LOAD
        AdManager.showAd(this, adPosition)
        return started
    }

    override fun onShowAd(adProvider: AdProvider, adType: Int) {
        val key = adProvider.key
        started = true
        when (adType) {
            AdManager.TENCENT_AD -> when (this.adType) {
                AdType.BANNER -> TencentAd.loadBanner(activity, key, this)
                AdType.EXPRESS -> TencentAd.loadExpress(activity, ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), key, this)
                AdType.REWARD -> TencentAd.loadRewardVideo(activity, key, this)
                AdType.SPLASH -> TencentAd.loadSplash(activity, key, this, SPLASH_TIME_OUT)
            }
            AdManager.MOQI_AD -> when (this.adType) {
                AdType.BANNER -> MoqiAd.loadBanner(activity, key, this)
                AdType.EXPRESS -> MoqiAd.loadExpress(activity, key, this)
                AdType.REWARD -> MoqiAd.loadRewardVideo(activity, adProvider, this)
                AdType.SPLASH -> MoqiAd.loadSplash(activity, key, this, SPLASH_TIME_OUT)
            }
            AdManager.THIRD_CSJ_AD -> when (this.adType) {
                AdType.BANNER -> ThirdCSJAd.loadBanner(activity, key, this)
                AdType.EXPRESS -> ThirdCSJAd.loadExpress(activity, key, this)
                AdType.REWARD -> ThirdCSJAd.loadRewardVideo(activity, adProvider, this)
                AdType.SPLASH -> ThirdCSJAd.loadSplash(activity, key, this, SPLASH_TIME_OUT)
            }
            // no version holds a ByteDance loader
            else -> started = false
        }
    }

    override fun onNotShowAd() {
        status = AdStatus.FINISH
    }

    fun showBlock(block: (ViewGroup?) -> Unit) {
        showBlock = block
    }

    /** Shows the ad into [viewGroup] as soon as it is loaded. */
    fun preview(viewGroup: ViewGroup?) {
        this.viewGroup = viewGroup
        previewing = true
        if (status != AdStatus.FINISH) status = AdStatus.PREVIEW
        show()
    }

    fun show() {
        if (!previewing || !loaded || shown || status == AdStatus.FINISH || isDeath) return
        shown = true
        showBlock?.invoke(viewGroup)
    }

    fun onLoadSuccess(ad: Any?) {
        this.ad = ad
        loaded = true
        show()
    }

    fun onLoadFail() = finish()

    fun onShow() {
        if (status != AdStatus.FINISH) status = AdStatus.SHOW
    }

    fun onClick() {}

    fun onReward() {
        rewarded = true
        adListener?.onReward(adExtra)
    }

    fun onClose() = finish()

    private fun finish() {
        if (status == AdStatus.FINISH) return
        status = AdStatus.FINISH
        if (rewarded) adListener?.onRewardClose(adExtra) else adListener?.onFinish()
    }

    companion object {
        private const val SPLASH_TIME_OUT = 3500
    }
}
