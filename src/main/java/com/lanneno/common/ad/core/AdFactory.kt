/*
 * Manages ad holders for one ad position: a per-position list of loaded holders serves as a cache,
 * and a second map records the holder last shown. init fills the cache up to adCacheNum when
 * preload is set, and show takes the oldest cached holder or loads a new one, records it as
 * showing and previews it. When no holder can be loaded, show either reports the missing network
 * and stops, or calls the listener's reward callbacks directly. destroy runs each cached holder's
 * onDeath and empties the list.
 */
package com.lanneno.common.ad.core

import android.app.Activity
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.lanneno.common.ad.bean.AdExtra
import com.lanneno.common.ad.bean.AdPosition
import com.lanneno.common.ad.bean.AdStatus
import com.lanneno.common.ad.bean.AdType
import com.lanneno.common.ad.listener.AdListener
import com.nornenix.common.analysis.EventType
import com.lanneno.common.analysis.ReportManager
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.ext.toastOnUi
import com.lanneno.common.helper.AppConfigHelper
import com.lanneno.common.helper.UserHelper

class AdFactory constructor(
    val activity: Activity,
    private val adPosition: AdPosition,
    private val preload: Boolean = false,
    private val reuse: Boolean = false,
    private val adCacheNum: Int = 1,
    private val adListener:AdListener? = null,
    private val expSecond: Long = 0,
    private val checkAttach:Boolean = false
) {

    /**
     * Keyed by adPosition.value; each value is an ArrayList<AdHolder>, taken from the front.
     */
    private var mAdHoldersCache = LinkedHashMap<Any?, Any?>()
    /**
     * Keyed by adPosition.value; isShowing nulls the entry once its holder reaches FINISH.
     */
    private var mAdHoldersShowing = LinkedHashMap<Any?, Any?>()
    /**
     * Positions missing from AdMapTable.AD_MAP are treated as EXPRESS.
     */
    private var mAdType: AdType = AdMapTable.AD_MAP[adPosition] ?: AdType.EXPRESS

    private fun getAdHolder(): AdHolder? {
        val adHolder =
            AdHolder(activity = this@AdFactory.activity, adPosition, adListener, mAdType)
        return if (adHolder.load()) {
            adHolder
        } else {
            LogUtils.eTag("ad_show", "load_ad_failed")
            null
        }
    }

    /**
     * Takes the oldest cached holder; this does not refill the cache, so an empty or absent list
     * falls back to a fresh load.
     */
    private fun getAdHolderFromCache(): AdHolder? {
        val holders: ArrayList<AdHolder>? = mAdHoldersCache[adPosition.value] as? ArrayList<AdHolder>
        if (holders != null && holders.size > 0) {
            return holders.removeAt(0)
        }
        return getAdHolder()
    }

    private fun isShowing(): Boolean {
        // Given the four AdType values, only REWARD can block a new show.
        when (mAdType) {
            AdType.BANNER, AdType.EXPRESS, AdType.SPLASH -> {
                return false
            }

            else -> {
                val holder: AdHolder = mAdHoldersShowing[adPosition.value] as? AdHolder ?: return false
                when (holder.status) {
                    AdStatus.FINISH -> {
                        mAdHoldersShowing[adPosition.value] = null
                        return false
                    }
                    else -> return true
                }
            }
        }
    }

    private fun load() {
        // load ad if necessary
        val needNum: Int = adCacheNum - ((mAdHoldersCache[adPosition.value] as? ArrayList<AdHolder>)?.size ?: 0)
        for (i in 0 until needNum) {
            LogUtils.eTag("ad_show", "load_ad_$adPosition${"_$needNum"}")
            val holder: AdHolder? = getAdHolder()
            // Failed loads are not retried, so the cache can stay below adCacheNum.
            if (holder != null) {
                if (!mAdHoldersCache.keys.contains(adPosition.value)) {
                    mAdHoldersCache[adPosition.value] = ArrayList<AdHolder>()
                }
                mAdHoldersCache[adPosition.value]?.let {
                    (it as? ArrayList<AdHolder>)?.add(holder)
                }
                LogUtils.eTag("ad_show", "load_ad_success")
            }
        }
    }

    /**
     * Only cached holders get onDeath; the holder in mAdHoldersShowing is left alone.
     */
    fun destroy() {
        (mAdHoldersCache[adPosition.value] as? ArrayList<AdHolder>)?.forEach { holder ->
            holder.onDeath?.invoke()
        }
        mAdHoldersCache[adPosition.value] = ArrayList<AdHolder>()
    }

    fun init() {
        if (preload) {
            // 根据配置项决定是否预加载
            load()
        }
    }

    fun preload(){

    }

    fun show(viewGroup: ViewGroup? = null) {
        // Skips the call while a reward ad has not finished.
        if (isShowing()) {
            return
        }
        val adHolder: AdHolder? = getAdHolderFromCache()
        // 无广告对象&没网
        if (adHolder == null && NetworkUtils.isConnected().not()) {
            ReportManager.reportData(EventType.show, "ad_show", "no_network")
            if (mAdType == AdType.REWARD) {
                BaseApplication.instance.toastOnUi("当前网络未连接，请检查网络状态后重试！")
            }
            return
        }
        // 没有广告，直接奖励
        if (adHolder == null) {
            val adExtra = AdExtra(
                AppConfigHelper.getServerTime().toString(),
                UserHelper.user?.userId ?: "0"
            )
            adListener?.onReward(adExtra)
            adListener?.onRewardClose(adExtra)
        } else {
            // Recorded before preview so repeated calls are blocked until the holder reports
            // FINISH.
            mAdHoldersShowing[adPosition.value] = adHolder
            adHolder.preview(viewGroup)
        }
    }
}
