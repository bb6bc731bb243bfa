/*
 * Chooses which ad SDK and provider serves each ad position, and starts the ad SDKs from a
 * provider list that is cached in preferences and refreshed from the server. Callers go through
 * showAd, which asks checkShowAd and then checkAdCount for a provider and reports it to an
 * AdShowListener with an int ad-type constant. checkAdCount keeps a per-position quota list
 * (countMap) built from the provider config (getLocalData) and the per-SDK defaults (sdkCount). It
 * picks either by priority or in rotation, depending on deliveryMode, and saves counts and the
 * last-used SDK to preferences. init loads the cached config first, then fetches providers and
 * rules in that order.
 */
package com.nornenix.common.ad.core

import com.lanneno.common.ad.api.AdsRepository
import com.lanneno.common.ad.bean.AdCount
import com.lanneno.common.ad.bean.AdPosition
import com.lanneno.common.ad.bean.AdProvider
import com.lanneno.common.ad.bean.AdProviders
import com.lanneno.common.ad.bean.AdsConfig
import com.lanneno.common.ad.listener.AdShowListener
import com.lanneno.common.ad.show.ByteDanceHolder
import com.nornenix.common.ad.show.MoqiHolder
import com.lanneno.common.ad.show.ThirdCSJHolder
import com.lanneno.common.analysis.ReportManager
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.ext.getPrefBoolean
import com.lanneno.common.ext.getPrefString
import com.lanneno.common.ext.putPrefString
import com.lanneno.common.helper.AppConfigHelper
import com.lanneno.common.helper.UserHelper
import com.lanneno.common.helper.coroutine.Coroutine
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qq.e.comm.managers.GDTAdSdk
import kotlinx.coroutines.coroutineScope

object AdManager {

    private var byteDanceInit = false
    private var moqiInit = false
    private var sdkInit = false

    const val BYTE_DANCE_AD: Int = 1
    const val TENCENT_AD: Int = 2
    const val MOQI_AD: Int = 14
    const val THIRD_CSJ_AD: Int = 15
    private var adProviders: AdProviders? = null
    internal var adsConfig: AdsConfig? = null // 策略配置
    private val isAdShow = true// 是否获取广告
    /**
     * Per-position quota lists, keyed by AdPosition.value. Each is built once per process on the
     * first checkAdCount for that position. Later changes to sdkCount reach an already-built list
     * only after a restart.
     */
    private val countMap = mutableMapOf<String, ArrayList<AdCount>>()
    internal var deliveryMode: Int = 0
    /**
     * Per-SDK priority (sort) and display count. getLocalData and loadAdsProvidersConfig clear
     * this map and rebuild it from the config's sort and displayScale, replacing these starting
     * entries.
     */
    internal val sdkCount = mutableMapOf(
        GUANG_DIAN_TONG_SDK to AdCount(GUANG_DIAN_TONG_SDK, 10, 10, 0, listOf()),
        CHUAN_SHAN_JIA_SDK to AdCount(CHUAN_SHAN_JIA_SDK, 10, 10, 0, listOf()),
        MOQI_SDK to AdCount(MOQI_SDK, 10, 10, 0, listOf()),
        THIRD_CSJ_SDK to AdCount(THIRD_CSJ_SDK, 10, 10, 0, listOf())
    )
    /**
     * Last SDK used per position in rotation mode, read from preferences once. Unparsable JSON
     * gives an empty map, so every position starts its rotation again.
     */
    private val adPositionSdk: MutableMap<String, String?> = BaseApplication.instance.getPrefString(
        "adPositionSdk"
    )?.let {
        try {
            Gson().fromJson<MutableMap<String, String?>>(it, object : TypeToken<MutableMap<String, String?>>() {}.type)
        } catch (e: Exception) {
            mutableMapOf()
        }
    } ?: mutableMapOf()
    private val noHideList = listOf(AdPosition.SPLASH_AD, AdPosition.BOOK_COIN_AD)
    private var lastNightMode = BaseApplication.instance.getPrefBoolean("nightMode", false)

    var isInitTencent = false

    /**
     * 功能: 按各广告商剩余展示次数(轮询或非轮询模式)选出本次使用的广告源
     * 参数: AdPosition 广告类型
     * 参数: Boolean 是否扣减次数并保存
     * 返回值: 选中的AdProvider, 没有可用的返回null
     */
    private fun checkAdCount(adPosition: AdPosition, isCount: Boolean = false): AdProvider? {
        // Builds the quota list for this position: one AdCount per SDK that serves it, taken from
        // preferences. If there is no saved value or it fails to parse, a new AdCount is made from
        // that SDK's sdkCount entry.
        if (!countMap.containsKey(adPosition.value)) {
            // 初始化该广告位各广告商的展示次数
            countMap[adPosition.value] = arrayListOf()
            getAdProviders(adPosition).forEach {
                val adCountJson = BaseApplication.instance.getPrefString("AD_COUNT_${it.key}_${adPosition.value}")
                val adCount = try {
                    Gson().fromJson(adCountJson, AdCount::class.java)
                } catch (e: Exception) {
                    sdkCount[it.key]?.let { it1 -> AdCount(it.key, it1.sort, it1.defaultCount, it1.defaultCount, it.value) }
                        ?: AdCount(it.key, 0, 0, 0, listOf())
                } ?: sdkCount[it.key]?.let { it1 -> AdCount(it.key, it1.sort, it1.defaultCount, it1.defaultCount, it.value) }
                    ?: AdCount(it.key, 0, 0, 0, listOf())
                adCount.adProviders = it.value
                countMap[adPosition.value]!!.add(adCount)
            }
            // Keeps saved counts in line with the current config. If an SDK's default changed (for
            // example from 10 to 5), the remaining count is reset to the new default; otherwise
            // the saved remainder is kept.
            countMap[adPosition.value]!!.forEach {
                val data = sdkCount[it.sdk] ?: return@forEach
                it.sort = data.sort
                if (it.defaultCount != data.defaultCount) {
                    it.count = data.defaultCount
                }


                it.defaultCount = data.defaultCount
            }
            // getAdProviders returns a HashMap, so its order means nothing. The list is sorted
            // here by descending sort, and both selection modes rely on this order.
            countMap[adPosition.value]!!.run {
                if (this.size > 1) {
                    this.sortWith { o1, o2 -> o2.sort.compareTo(o1.sort) }
                }
            }
        }
        var allOver = true
        countMap[adPosition.value]!!.forEach {
            if (it.count > 0)
                allOver = false
        }
        // When every SDK has used up its quota, all counts are refilled from their defaults. Null
        // is returned only if every default is also zero or below.
        if (allOver) {
            countMap[adPosition.value]!!.forEach {
                it.count = it.defaultCount
                if (it.count >0){
                    allOver = false
                }
            }
        }
        if (allOver) {
            return null
        }
        var result: AdProvider? = null
        // Priority mode: the first SDK in sort order that has count left and at least one provider
        // wins. With A(sort 20, count 2) and B(sort 10, count 3), the picks are A, A, B, B, B,
        // then a refill.
        if (deliveryMode != 0) {//非轮询模式
            for (adCount in countMap[adPosition.value]!!) {
                if (adCount.count <= 0 || adCount.adProviders.isEmpty()) {
                    continue
                }
                result = adCount.adProviders.random().also { it.sdk = adCount.sdk }
                if (isCount)
                    adCount.count = adCount.count - 1
                break
            }
        } else {//轮询模式
            var isFirst = false
            // A position with no rotation history is flagged so that the first SDK with count left
            // is picked. The null placeholder keeps the key present for later calls.
            if (!adPositionSdk.containsKey(adPosition.value)) {//没有这个广告类型的配置
                isFirst = true
                adPositionSdk[adPosition.value] = null
            }
            var nextAdCount: AdCount? = null
            // One pass does two jobs. It picks the first SDK with count left after the last-used
            // one, and it remembers the first SDK with count left as a wrap-around. With order A,
            // B, C and last = B, C is picked; if C is used up, the result falls back to A.
            countMap[adPosition.value]!!.forEach { adCount ->
                if (isFirst && adCount.count > 0 && result == null) {//第一次进入切广告源
                    result = adCount.adProviders.random().also { it.sdk = adCount.sdk }
                    if (isCount) {
                        adCount.count -= 1
                        adPositionSdk[adPosition.value] = result!!.sdk
                    }
                }
                // The flag is set after the pick test on purpose: the last-used SDK itself is
                // skipped and the next entry becomes a candidate.
                if (adCount.sdk == adPositionSdk[adPosition.value]) {//找到上次的位置
                    isFirst = true
                }
                if (adCount.count > 0 && nextAdCount == null) {//获取第一个次数>0的adCount
                    nextAdCount = adCount
                }
            }

            // No SDK after the last-used one had count left, so the rotation wraps to the earliest
            // one that still has count.
            if (result == null && nextAdCount != null) {
                result = nextAdCount!!.adProviders.random().also { it.sdk = nextAdCount!!.sdk }
                if (isCount) {
                    nextAdCount!!.count -= 1
                    adPositionSdk[adPosition.value] = result!!.sdk
                }
            }
        }
        // Only a counted pick is saved. A call with isCount false leaves the counts and the
        // rotation pointer unchanged in preferences.
        if (isCount && result != null) {
            if (deliveryMode == 0) BaseApplication.instance.putPrefString("adPositionSdk", Gson().toJson(adPositionSdk))
            countMap[adPosition.value]!!.forEach {
                BaseApplication.instance.putPrefString("AD_COUNT_${it.sdk}_${adPosition.value}", Gson().toJson(it))
            }
        }
        return result
    }

    /**
     * 功能: 验证广告显示时长
     * 参数: AdPosition
     * 返回值: true 展示广告, false 不展示
     */
    private fun checkRules(adPosition: AdPosition): Boolean {
        // Elapsed time since the user was created, divided by 3600 as a float. With no user the
        // creation time is 0, so the server time itself is used.
        val time = (AppConfigHelper.getServerTime() - (UserHelper.getUser()?.userCreateTime() ?: 0L)) / 3600f
        // With no rule config cached or parsable, ads are allowed.
        val adRule = getLocalAdRule() ?: return true
        if (adRule.adRule != null) {
            // 找到广告类型
            for (ad in adRule.adRule) {
                // A rule for this exact position takes priority over the global timeShield. For
                // example, with switch 1, time 24 and an elapsed value of 36, ads are shown; with
                // switch 0 they never are.
                if (ad.adType == adPosition.value) {
                    return ad.switch == 1 && time >= ad.time// 是否开启 && 当前注册时长是否大于配置
                }
            }
        }
        return time >= adRule.timeShield //注册时长是否大于全局配置
    }

    /**
     * 功能: 获取有这个广告的广告商配置，按广告商分组
     * 参数: AdPosition 类型
     * 返回值: MutableMap
     */
    private fun getAdProviders(adPosition: AdPosition): MutableMap<String, ArrayList<AdProvider>> {
       // Groups the providers of every config entry whose ads match this position by the entry's
       // sdkType. Entries that don't serve the position add no key, so such SDKs get no quota.
       val map = hashMapOf<String, ArrayList<AdProvider>>()
        getLocalData()?.forEach { item ->
            item.ads.forEach { ad ->
                if (ad.adType != adPosition.value) {
                    return@forEach
                }
                ad.adProviders.forEach {
                    if (!map.containsKey(item.sdkType) )
                        map[item.sdkType]= arrayListOf()
                    map[item.sdkType]!!.add(it)
                }
            }

        }
        return map
    }


    /**
     * 功能: 获取广告规则变量，如果没有本地变量，则取本地缓存，如果没有缓存，直接忽略
     * 参数: 无
     * 返回值: AdsConfig
     */
    private fun getLocalAdRule(): AdsConfig? {

        // Lazy parse of the cached rule JSON, which also sets deliveryMode. A parse error is
        // swallowed, adsConfig stays null, and the parse is tried again on the next call.
        if (adsConfig == null) {
            try {
                val json = BaseApplication.instance.getPrefString("AdRule")
                if (json != null) {
                    adsConfig = Gson().fromJson<AdsConfig>(json, TypeToken.get(AdsConfig::class.java).type)
                    deliveryMode = adsConfig!!.deliveryMode
                }
            } catch (e: Exception) {

            }

        }
        return adsConfig
    }

    /**
     * 功能: 获取广告数据变量，如果没有本地变量，则取本地缓存，如果没有缓存，直接忽略
     * 参数: 无
     * 返回值: AdProviders
     */
    private fun getLocalData(): AdProviders? {
        // Lazy parse of the cached provider JSON. On success it also sorts the list and rebuilds
        // sdkCount, so priorities and defaults come from the saved config.
        if (adProviders == null) {
            try {
                BaseApplication.instance.getPrefString("AdConfig")?.let {
                    adProviders = Gson().fromJson<AdProviders>(it, TypeToken.get(AdProviders::class.java).type)
                    sdkCount.clear()
                    adProviders!!.run {
                        if (this.size > 1) {
                            this.sortWith { o1, o2 -> o2.sort.compareTo(o1.sort) }
                        }
                    }

                    adProviders!!.forEach {
                        sdkCount[it.sdkType] = AdCount(it.sdkType, it.sort, it.displayScale, it.displayScale, listOf())
                    }
                }
            } catch (e: Exception) {

            }

        }
        return adProviders
    }

    /**
     * 功能: 加载Ad广告数据
     * 参数: AdProviders
     * 返回值: Unit
     */
    internal fun initAdSDK(response: AdProviders) {
        try {
            // Makes the given list the cached one used by getAdProviders, so a fresh server
            // response takes effect straight away.
            if (this.adProviders != response) {
                this.adProviders = response
            }
            // Each recognised sdkType starts its SDK with the config's appId (Moqi also gets its
            // appKey). Unrecognised types are ignored, and any exception stops the loop and is
            // only logged.
            response.forEach {
                when (it.sdkType) {
                    GUANG_DIAN_TONG_SDK -> {
                        isInitSDK = true
                        isInitTencent = true
                        GDTAdSdk.init(BaseApplication.instance, it.appId)
                    }

                    THIRD_CSJ_SDK -> {
                        isInitSDK = true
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
     * Fetches the rule config. On success deliveryMode changes at once; only if the JSON differs
     * from the saved copy is it stored and adsConfig cleared, so getLocalAdRule parses the new
     * copy.
     */
    internal suspend fun loadAdRule() = coroutineScope {
        Coroutine.async(this) {
            AdsRepository().loadAdRule()
        }.onSuccess {
            deliveryMode = it.deliveryMode
            val json = Gson().toJson(it)
            if (json != BaseApplication.instance.getPrefString("AdRule")) {
                BaseApplication.instance.putPrefString("AdRule", json)
                adsConfig = null
            }
        }.start()
    }

    /**
     * Fetches the provider config and rebuilds sdkCount from it on every success. The config is
     * saved and the SDKs restarted only when its JSON differs from the saved copy, so an unchanged
     * config does not restart them.
     */
    internal suspend fun loadAdsProvidersConfig() = coroutineScope {
        Coroutine.async(this) {
            AdsRepository().loadAdsProvidersConfig()
        }.onSuccess {
            sdkCount.clear()
            it.run {
                if (this.size > 1) {
                    this.sortWith { o1, o2 -> o2.sort.compareTo(o1.sort) }
                }
            }

            it.forEach {
                sdkCount[it.sdkType] = AdCount(it.sdkType, it.sort, it.displayScale, it.displayScale, listOf())
            }
            val json = Gson().toJson(it)
            if (json != BaseApplication.instance.getPrefString("AdConfig")) {
                BaseApplication.instance.putPrefString("AdConfig", json)
                initAdSDK(it)
            }
        }.start()
    }

    /**
     * 功能: 获取广告监听
     * 参数: AdShowListener
     * 返回值: Unit
     */
    private fun onListener(adShowListener: AdShowListener, position: AdPosition) {
        if (checkShowAd(position)) {
            // When checkAdCount finds no provider, neither listener callback is invoked.
            val result = checkAdCount(position, true)?: return
            // Translates the SDK key of the chosen provider into the int ad-type constant the
            // listener expects; any other key gets no callback.
            if (result.sdk == CHUAN_SHAN_JIA_SDK) {
                adShowListener.onShowAd(result, BYTE_DANCE_AD)
            } else if (result.sdk == GUANG_DIAN_TONG_SDK) {
                adShowListener.onShowAd(result, TENCENT_AD)
            } else if (result.sdk == MOQI_SDK) {
                adShowListener.onShowAd(result, MOQI_AD)
            } else if (result.sdk == THIRD_CSJ_SDK) {
                adShowListener.onShowAd(result, THIRD_CSJ_AD)
            }
        } else {
            adShowListener.onNotShowAd()
        }
    }

    /*************************************************************************************************************/
    fun checkShowAd(adPosition: AdPosition): Boolean {
        return false
    }


    /**
     * Starts the SDKs from the cached config first, so ads can be served before the network
     * replies. It then fetches providers and then rules, in that order, and reports start and end
     * events around the fetch.
     */
    fun init(callback: ((Boolean) -> Unit)? = null) {

        getLocalData()?.let {
            initAdSDK(it)
        }
        Coroutine.async {
            ReportManager.reportStartApp("init_ad_sdk_start")
            loadAdsProvidersConfig()
            loadAdRule()
        }.invokeOnCompletion {
            ReportManager.reportStartApp("init_ad_sdk_end")
            // The callback receives true; no other value is passed here.
            callback?.invoke(true)
        }.start()
    }

    /**
     * Same cached-config startup as init, without any network fetch or callback.
     */
    fun initLocalData() {
        getLocalData()?.let {
            initAdSDK(it)
        }
    }

    /**
     * These keys must match the sdkType values in the provider config and the sdk field saved in
     * AdCount, since both selection and persistence compare them.
     */
    private const val CHUAN_SHAN_JIA_SDK = "chuanShanJiaSdk"
    private const val GUANG_DIAN_TONG_SDK = "guangdiantongSdk"
    private const val MOQI_SDK = "moqiSdk"
    private const val THIRD_CSJ_SDK = "thirdCSJSdk"

    /**
     * Only records the new mode, and only after some SDK has been started and the mode actually
     * differs from the one last stored.
     */
    fun setNightMode(isNightMode: Boolean = BaseApplication.instance.getPrefBoolean("nightMode", false)) {
        if (isNightMode != lastNightMode && sdkInit) {
            lastNightMode = isNightMode
        }
    }

    // 是否初始化SDK
    var isInitByteDance: Boolean
        get() = false
        set(value) {
            byteDanceInit = value
        }

    var isInitMoqi: Boolean
        get() = false
        set(value) {
            moqiInit = value
        }

    var isInitSDK: Boolean
        get() = false
        set(value) {
            sdkInit = value
        }

    /**
     * The public entry point: the listener receives either onShowAd with a provider and type
     * constant, or onNotShowAd.
     */
    fun showAd(adShowListener: AdShowListener, position: AdPosition) {
        onListener(adShowListener, position)
    }
}
