/*
 * Decides whether an ad is shown at each AdPosition and which ad SDK and provider supplies it. It
 * uses a provider list and a rule set fetched through AdsRepository and cached as JSON in
 * preferences. init loads both in the background; a changed provider list is saved and passed to
 * initAdSDK, which starts each known SDK, while initLocalData starts SDKs from the saved copy.
 * showAd routes to onListener, which first asks checkShowAd and then calls checkAdCount with
 * recording on, taking one unit of quota and picking a random provider. Quota per position and SDK
 * lives in countMap and is written back to preferences each time a show is recorded.
 */
package com.lanneno.common.ad.core

import com.lanneno.common.ad.api.AdsRepository
import com.lanneno.common.ad.bean.AdCount
import com.lanneno.common.ad.bean.AdPosition
import com.lanneno.common.ad.bean.AdProvider
import com.lanneno.common.ad.bean.AdProviders
import com.lanneno.common.ad.bean.AdsConfig
import com.lanneno.common.ad.listener.AdShowListener
import com.lanneno.common.ad.show.ByteDanceHolder
import com.lanneno.common.ad.show.ThirdCSJHolder
import com.lanneno.common.analysis.ReportManager
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.ext.getPrefBoolean
import com.lanneno.common.ext.getPrefString
import com.lanneno.common.ext.logD
import com.lanneno.common.ext.logE
import com.lanneno.common.ext.putPrefString
import com.lanneno.common.helper.AppConfigHelper
import com.lanneno.common.helper.UserHelper
import com.lanneno.common.helper.coroutine.Coroutine
import com.nornenix.common.ad.show.MoqiHolder
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.qq.e.comm.managers.GDTAdSdk
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object AdManager {

    /**
     * Type codes handed to AdShowListener.onShowAd so the caller knows which SDK's provider it
     * received.
     */
    const val BYTE_DANCE_AD = 1    //穿山甲广告
    const val TENCENT_AD = 2    //广点通广告
    const val MOQI_AD = 14    //摩奇广告
    const val THIRD_CSJ_AD = 15    //三方CSJ广告

    /**
     * Keys matched against the sdkType of each provider entry; they also name the per-SDK quota
     * records.
     */
    private const val CHUAN_SHAN_JIA_SDK = "chuanShanJiaSdk"    //穿山甲
    private const val GUANG_DIAN_TONG_SDK = "guangdiantongSdk"    //广点通
    private const val MOQI_SDK = "moqiSdk"    //摩奇
    private const val THIRD_CSJ_SDK = "thirdCSJSdk"    //三方CSJ

    private var adProviders: AdProviders? = null

    private var isInitSDK = false
    private var isInitTencent = false
    private var isInitByteDance = false
    private var isInitMoqi = false

    private var adsConfig: AdsConfig? = null
    private val isAdShow = true
    private var deliveryMode = 0
    /**
     * Per-position quota lists keyed by AdPosition.value, filled lazily by checkAdCount and then
     * kept for the rest of the process.
     */
    private val countMap = mutableMapOf<String, MutableList<AdCount>>()
    /**
     * Per-SDK sort and default quota. These built-in values (sort 10, quota 10) apply until
     * getLocalData or loadAdsProvidersConfig replaces the whole map with values from the provider
     * config.
     */
    private val sdkCount = mutableMapOf<String, AdCount>(
        GUANG_DIAN_TONG_SDK to AdCount(GUANG_DIAN_TONG_SDK,10,10,0, emptyList()),
        CHUAN_SHAN_JIA_SDK to AdCount(CHUAN_SHAN_JIA_SDK,10,10, 0,emptyList()),
        MOQI_SDK to AdCount(MOQI_SDK,10,10, 0,emptyList()),
        THIRD_CSJ_SDK to AdCount(THIRD_CSJ_SDK,10,10, 0,emptyList())
    )
    /**
     * Last SDK that served each position, restored from preferences; unreadable JSON falls back to
     * an empty map so round-robin starts from the first SDK.
     */
    private val adPositionSdk =
        getPrefString(BaseApplication.instance, "adPositionSdk")?.let {
            try { Gson().fromJson<MutableMap<String, String?>>(
                it,
                object : TypeToken<MutableMap<String, String?>>() {}.type
            ) } catch (e: Exception) { mutableMapOf<String, String?>() }
        } ?: mutableMapOf<String, String?>()
    /**
     * Positions that are still shown to users with ad-free rights.
     */
    private val noHideList = listOf(AdPosition.SPLASH_AD, AdPosition.BOOK_COIN_AD)

    private var lastNightMode = getPrefBoolean(BaseApplication.instance, "nightMode", false)

    /**
     * Returns a provider for the position, or null when no SDK has quota left after a refill; with
     * isRecord true it also spends one unit of quota and persists the counts. The first call for a
     * position builds its list: a saved AdCount per SDK if readable, else one seeded from
     * sdkCount, else a zero-quota entry.
     */
    private fun checkAdCount(adPosition: AdPosition,isRecord: Boolean = false): AdProvider? {
        if (!countMap.containsKey(adPosition.value)) {
            countMap[adPosition.value] = arrayListOf()
            val adProvidersMap = getAdProviders(adPosition)
            adProvidersMap.forEach {
                var adCount = getPrefString(BaseApplication.instance,"AD_COUNT_${it.key}_${adPosition.value}")?.let { countText ->
                    try {
                        Gson().fromJson<AdCount>(countText,AdCount::class.java)
                    } catch (e: Exception) { null }
                } ?: sdkCount[it.key]?.let {info ->
                    AdCount(it.key,info.sort,info.defaultCount,info.defaultCount,it.value)
                } ?: AdCount(it.key,0,0,0,emptyList())
                countMap[adPosition.value]?.apply {
                    add(adCount.apply {
                        // The saved record's provider list is always replaced by the current
                        // config's providers for this position.
                        adProviders = it.value
                    })
                }
            }
            //用于更新广告展示比例
            countMap[adPosition.value]?.forEach {
                // Keeps sort and quota in step with the current sdkCount; SDKs absent from
                // sdkCount keep their saved values. Example: saved default 10 with count 3, new
                // displayScale 5, so count becomes 5 and default 5.
                it.sort = sdkCount[it.sdk]?.sort ?: return@forEach
                if (it.defaultCount != sdkCount[it.sdk]?.defaultCount ?: 0) {
                    it.count = sdkCount[it.sdk]?.defaultCount ?: 0
                }
                it.defaultCount = sdkCount[it.sdk]?.defaultCount ?: 0
            }
            //用于排序
            countMap[adPosition.value]?.takeIf { it.size > 0 }?.apply {
                // Higher sort is tried first, both for round-robin and for the random-mode scan.
                sortByDescending { it.sort }
            }
        }
        var isNeedReset = true
        // return@forEach only ends the current iteration, so this just checks whether any entry
        // still has quota.
        countMap[adPosition.value]!!.forEach {
            if (it.count > 0) {
                isNeedReset = false
                return@forEach
            }
        }
        if (isNeedReset) {
            // Every entry is refilled to its default, not only the first. Example: A default 2, B
            // default 1; after three shows both are 0, and the next call restores 2 and 1.
            countMap[adPosition.value]!!.forEach {
                it.count = it.defaultCount
                if (it.count > 0) {
                    isNeedReset = false
                    return@forEach
                }
            }
        }
        // All defaults are zero, so there is nothing to show.
        if (isNeedReset) return null
        var isAllowShowAd = false
        var adProvider: AdProvider? = null
        //非随机
        if (deliveryMode == 0) {
            //如果当前广告类型之前没有广告优先级的话，默认使用第一优先级
            if (!adPositionSdk.containsKey(adPosition.value)) {
                // In non-record calls this null marker is put in memory only, since it is
                // persisted only when a show is recorded.
                isAllowShowAd = true
                adPositionSdk[adPosition.value] = null
            }
            var fallbackAdCount: AdCount? = null //需要此广告SDK没有额度的时候使用
            // Round-robin: the pick is the first entry with quota after the last-used SDK.
            // Example: order A(count 2), B(count 1), last A; A turns allow on, B is picked and
            // drops to 0. On the next call B turns allow on too late, so the fallback A is used.
            for (item in countMap[adPosition.value]!!) {
                if (isAllowShowAd && item.count > 0 && adProvider == null) {
                    adProvider = item.adProviders.random().apply { sdk = item.sdk }
                    if (isRecord) {
                        item.count = item.count - 1
                        adPositionSdk[adPosition.value] = adProvider.sdk
                    }
                }
                if (item.sdk == adPositionSdk[adPosition.value]) {
                    isAllowShowAd = true
                }
                // The first entry in sort order with quota, used when nothing after the last-used
                // SDK qualifies.
                if (item.count > 0 && fallbackAdCount == null) {
                    fallbackAdCount = item
                }
            }
            //如果计划只剩下其他剩余的广告SDK的话可以使用
            if (adProvider == null && fallbackAdCount != null) {
                adProvider = fallbackAdCount.adProviders.random().apply { sdk = fallbackAdCount.sdk }
                if (isRecord) {
                    fallbackAdCount.count = fallbackAdCount.count - 1
                    adPositionSdk[adPosition.value] = fallbackAdCount.sdk
                }
            }
        } else {
            // Random mode: the first entry in sort order with quota and a non-empty provider list
            // wins; only the provider inside it is random.
            countMap[adPosition.value]!!.forEach {
                if (it.count > 0 && !it.adProviders.isNullOrEmpty() && adProvider == null) {
                    adProvider = it.adProviders.random().apply { sdk = it.sdk }
                    if (isRecord) {
                        it.count = it.count - 1
                    }
                    return@forEach
                }
            }
        }
        if (isRecord && adProvider != null) {
            if (deliveryMode == 0) {
                // Every SDK's count for the position is saved, not just the one that was
                // decremented.
                putPrefString(BaseApplication.instance, "adPositionSdk", Gson().toJson(adPositionSdk))
            }
            countMap[adPosition.value]?.forEach {
                putPrefString(BaseApplication.instance,"AD_COUNT_${it.sdk}_${adPosition.value}",Gson().toJson(it))
            }
        }

        return adProvider
    }

    private fun checkRules(adPosition: AdPosition): Boolean {
        // Elapsed time since the user was created, with the difference divided by 3600 and logged
        // as hours; with no user the creation time counts as 0.
        val timeNowDay = (AppConfigHelper.serverTime - (UserHelper.user?.userCreateTime() ?: 0L)) / 3600f
        "广告类型${adPosition.value} 注册时长${timeNowDay} 小时".logD()
        // The first rule whose adType matches the position decides alone: it allows only when
        // switch is 0 and elapsed >= rule.time. With no matching rule, the global timeShield
        // applies; with no rule config at all, the result is false.
        getLocalAdRule()?.let {
            it.adRule?.forEach { rule ->
                if (rule.adType == adPosition.value) {
                    "针对限制:${rule.time}".logD()
                    return if (rule.switch == 0 && timeNowDay >= rule.time) {
                        true
                    } else false
                }
            }
            "使用全局控制时长:${it.timeShield} ".logD()

            return if (timeNowDay >= it.timeShield) {
                true
            } else false
        }
        return false
    }

    /**
     * Groups every provider configured for this position by its SDK's sdkType; the result is empty
     * when no provider config is stored or parsable.
     */
    private fun getAdProviders(adPosition: AdPosition): MutableMap<String, MutableList<AdProvider>> {
        val adProviders = hashMapOf<String,MutableList<AdProvider>>()
        getLocalData()?.forEach {
            it.ads.forEach { ad ->
                if (ad.adType == adPosition.value) {
                    ad.adProviders.forEach { provider ->
                        if (!adProviders.containsKey(it.sdkType)) {
                            adProviders[it.sdkType] = arrayListOf()
                        }
                        adProviders[it.sdkType]!!.add(provider)
                    }
                }
            }

        }
        return adProviders
    }

    /**
     * Parses the stored rule JSON once and caches it, also taking deliveryMode from it. On parse
     * failure the cache stays null and the next call tries again; loadAdRule clears the cache when
     * the stored rule changes.
     */
    private fun getLocalAdRule(): AdsConfig? {
        if (adsConfig == null) {
            try {
                getPrefString(BaseApplication.instance, "AdRule")?.let {
                    val adsConfigTemp: AdsConfig = Gson().fromJson(
                        it, TypeToken.get(
                            AdsConfig::class.java
                        ).type
                    )
                    adsConfig = adsConfigTemp
                    deliveryMode = adsConfigTemp.deliveryMode
                }
            } catch (e: Exception) {
                "AdRule can't get".logE("getLocalAdRule")
            }
        }
        return adsConfig
    }

    /**
     * Parses the stored provider JSON once and caches it, rebuilding sdkCount in descending sort
     * with displayScale as both default and current quota.
     */
    private fun getLocalData(): AdProviders? {
        if (adProviders == null) {
            try {
                getPrefString(BaseApplication.instance, "AdConfig")?.let {
                    adProviders = Gson().fromJson(
                        it, TypeToken.get(
                            AdProviders::class.java
                        ).type
                    )
                    sdkCount.clear()
                    adProviders?.takeIf { it.size > 1 }?.apply {
                        sortByDescending { it.sort }
                    }
                    adProviders?.forEach {listItem ->
                        sdkCount[listItem.sdkType] = AdCount(
                            listItem.sdkType, listItem.sort, listItem.displayScale,
                            listItem.displayScale, emptyList()
                        )
                    }
                }
            } catch (e: Exception) {
                "AdConfig can't get".logE("getLocalAdRule")
            }
        }
        return adProviders
    }

    /**
     * The two loads run one after the other in GlobalScope. The callback receives true whatever
     * happened, because invokeOnCompletion also fires on failure or cancellation.
     */
    fun init(success: ((isSuccess: Boolean) -> Unit)? = null) {
        GlobalScope.launch {
            ReportManager.reportStartApp("init_ad_sdk_start")
            loadAdsProvidersConfig()
            loadAdRule()
        }.invokeOnCompletion {
            ReportManager.reportStartApp("init_ad_sdk_end")
            success?.invoke(true)
        }
    }

    /**
     * Starts SDKs from the last saved provider config; loadAdsProvidersConfig starts them only
     * when the fetched config differs from the saved one.
     */
    fun initLocalData() {
        getLocalData()?.let {
            initAdSDK(it)
        }
    }

    private suspend fun loadAdsProvidersConfig() = coroutineScope {
        Coroutine.async(this) {
            AdsRepository().loadAdsProvidersConfig()
        }.onSuccess {
            sdkCount.clear()
            // Sorting happens before serialization, so the saved JSON is in sort order and an
            // unchanged server list compares equal to it.
            it.takeIf { it.size > 1 }?.apply {
                sortByDescending { it.sort }
            }
            it.forEach {
                sdkCount[it.sdkType] = AdCount(
                    it.sdkType,
                    it.sort,
                    it.displayScale,
                    it.displayScale,
                    emptyList()
                )
            }
            val json = Gson().toJson(it)
            // When the config is unchanged, SDKs are not initialized here.
            if (json != getPrefString(BaseApplication.instance, "AdConfig")) {
                putPrefString(BaseApplication.instance, "AdConfig", json)
                initAdSDK(it)
            }
        }.start()
    }

    private suspend fun loadAdRule() = coroutineScope {
        Coroutine.async(this) {
            AdsRepository().loadAdRule()
        }.onSuccess {
            "broadcast2".logD()
            // deliveryMode takes effect at once. adsConfig is only cleared when the JSON changed,
            // so getLocalAdRule reparses the new rule on its next call.
            deliveryMode = it.deliveryMode
            val json = Gson().toJson(it)
            if (json != getPrefString(BaseApplication.instance, "AdRule")) {
                putPrefString(BaseApplication.instance, "AdRule", json)
                adsConfig = null
            }
        }.start()
    }

    /**
     * Replaces the cached provider list and initializes each entry whose sdkType is one of the
     * four known keys; other types are ignored. An exception from any SDK init stops the remaining
     * entries and is only logged.
     */
    private fun initAdSDK(adsItems: AdProviders) {
        try {
            if (adProviders != adsItems) {
                adProviders = adsItems
            }
            adsItems.forEach {
                when (it.sdkType) {
                    GUANG_DIAN_TONG_SDK -> {
                        isInitSDK = true
                        isInitTencent = true
                        GDTAdSdk.init(BaseApplication.instance, it.appId)
                    }
                    THIRD_CSJ_SDK -> {
                        isInitSDK = true
                        // The third-party CSJ branch sets the Moqi flag, just as the Moqi branch
                        // does.
                        isInitMoqi = true
                        ThirdCSJHolder.init(BaseApplication.instance, it.appId)
                    }
                    MOQI_SDK -> {
                        isInitSDK = true
                        isInitMoqi = true
                        MoqiHolder.init(BaseApplication.instance, it.appId, it.appKey)
                    }
                    CHUAN_SHAN_JIA_SDK -> {
                        isInitSDK = true
                        isInitByteDance = true
                        ByteDanceHolder.init(BaseApplication.instance, it.appId)
                    }
                }
            }
            setNightMode()
        } catch (e: Exception) {
            LogUtils.e("加载广告配置失败")
        }
    }

    /**
     * checkShowAd runs checkAdCount without recording; the second call records, so its random
     * provider may differ from the one checked. If that second call returns null, neither listener
     * method is called.
     */
    private fun onListener(adShowListener: AdShowListener,adPosition: AdPosition) {
        if (checkShowAd(adPosition)) {
            val adProvider = checkAdCount(adPosition,true) ?: return
            // An sdk name outside these four gets onNotShowAd.
            if (adProvider.sdk == CHUAN_SHAN_JIA_SDK) {
                adShowListener.onShowAd(adProvider,BYTE_DANCE_AD)
            } else if (adProvider.sdk == GUANG_DIAN_TONG_SDK) {
                adShowListener.onShowAd(adProvider,TENCENT_AD)
            } else if (adProvider.sdk == MOQI_SDK) {
                adShowListener.onShowAd(adProvider,MOQI_AD)
            } else if (adProvider.sdk == THIRD_CSJ_SDK) {
                adShowListener.onShowAd(adProvider,THIRD_CSJ_AD)
            } else {
                adShowListener.onNotShowAd()
            }
        } else {
            adShowListener.onNotShowAd()
        }
    }

    /**
     * Positions not listed here get no callback at all.
     */
    fun showAd(adShowListener: AdShowListener, adPosition: AdPosition) {
        when(adPosition) {
            AdPosition.BOOK_COIN_AD -> {
                onListener(adShowListener,AdPosition.BOOK_COIN_AD)
            }
            AdPosition.SPLASH_AD -> {
                onListener(adShowListener,AdPosition.SPLASH_AD)
            }
            AdPosition.EXIT_AD -> {
                onListener(adShowListener,AdPosition.EXIT_AD)
            }
            AdPosition.BOOK_AD -> {
                onListener(adShowListener,AdPosition.BOOK_AD)
            }
            AdPosition.HOME_TOP_BANNER_AD -> {
                onListener(adShowListener,AdPosition.HOME_TOP_BANNER_AD)
            }
            AdPosition.HOME_BOTTOM_AD -> {
                onListener(adShowListener,AdPosition.HOME_BOTTOM_AD)
            }
            AdPosition.BOOK_DETAIL -> {
                onListener(adShowListener,AdPosition.BOOK_DETAIL)
            }
            AdPosition.BOOK_DETAIL_BOTTOM -> {
                onListener(adShowListener,AdPosition.BOOK_DETAIL_BOTTOM)
            }
            AdPosition.BOOKSHELF_AD -> {
                onListener(adShowListener,AdPosition.BOOKSHELF_AD)
            }
            AdPosition.BOOK_LIST_AD -> {
                onListener(adShowListener,AdPosition.BOOK_LIST_AD)
            }
            AdPosition.CHAPTER_PAGE_AD -> {
                onListener(adShowListener,AdPosition.CHAPTER_PAGE_AD)
            }
            AdPosition.READING_PAGE_PANEL_INTRODUCTION_AD -> {
                onListener(adShowListener,AdPosition.READING_PAGE_PANEL_INTRODUCTION_AD)
            }
            AdPosition.ACTIVITY_ICON_AD -> {
                onListener(adShowListener,AdPosition.ACTIVITY_ICON_AD)
            }
            else -> {}
        }
    }

    /**
     * Only stores the new mode, and only when it differs and an SDK has been initialized.
     */
    fun setNightMode(nightMode: Boolean = getPrefBoolean(BaseApplication.instance,"nightMode",false)){
        if (nightMode != lastNightMode && isInitSDK) {
            lastNightMode = nightMode
        }
    }


    /**
     * Gates run in order: adSwitch 0 in the cached rule, isInitSDK, checkRules, VIP, ad-free
     * rights, then quota. The quota check does not spend quota, but it may build the position's
     * list, refill counts in memory, and add a null last-SDK marker.
     */
    fun checkShowAd(adPosition: AdPosition): Boolean {
        //adSwitch为0时才允许展示广告
        val switch = getLocalAdRule()?.adSwitch?.let {
            it == 0
        } ?: false
        //如果开关允许并且SDK已初始化，那么就检查用户是否命中规则
        return if (switch && isInitSDK) {
            //已注册时长是否命中屏蔽规则
            if(checkRules(adPosition)) {
                //如果广告位置是激励广告，那么即使是会员，那么默认也能展示
                if (UserHelper.isVip() && adPosition != AdPosition.BOOK_COIN_AD) {
                    //开了会员
                    false
                } else if (!UserHelper.isAdFree() || noHideList.contains(adPosition)) {
                    //没有免广告权益，或者当前位置是用户无法屏蔽的，那么就需要走下一步判断
                    val list = checkAdCount(adPosition,false)
                    //最后检查对应是否有正常的广告额度可以使用
                    list != null
                } else false
            } else false
        } else false
    }

    /**
     * These setters overwrite the flags directly, independent of what initAdSDK has started.
     */
    fun setInitSDK(initSDK: Boolean) {
        isInitSDK = initSDK
    }

    fun setInitByteDance(initByteDance: Boolean) {
        isInitByteDance = initByteDance
    }


    fun setInitTencent(initTencent: Boolean) {
        isInitTencent = initTencent
    }

    fun isInitSDK(): Boolean {
        return isInitSDK
    }

    fun isInitByteDance(): Boolean {
        return isInitByteDance
    }

    fun isInitTencent(): Boolean {
        return isInitTencent
    }

    /**
     * Becomes true when initAdSDK sees either a MOQI_SDK or a THIRD_CSJ_SDK entry, or after
     * setInitMoqi(true).
     */
    fun isInitMoqi(): Boolean {
        return isInitMoqi
    }

    fun setInitMoqi(moqi: Boolean) {
        isInitMoqi = moqi
    }
}
