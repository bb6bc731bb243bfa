package com.lanneno.app.viewmodel

import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.lanneno.app.R
import com.lanneno.app.repository.AppRepository
import com.lanneno.common.ad.bean.AdPosition
import com.lanneno.common.ad.core.AdFactory
import com.lanneno.common.ad.core.AdManager
import com.lanneno.common.ad.listener.AdListener
import com.lanneno.common.helper.AppConfigHelper
import com.lanneno.common.helper.coroutine.Coroutine

class SplashViewModel : ViewModel() {

    /**
     * Shows the splash ad into the splash screen's container; the listener's onFinish ends every
     * path, at once when no ad may be shown.
     */
    fun initSplashAd(listener: AdListener) {
        if (!AdManager.isInitSDK()) {
            AdManager.initLocalData()
        }
        val activity = ActivityUtils.getTopActivity()
        if (activity == null || !AdManager.checkShowAd(AdPosition.SPLASH_AD)) {
            listener.onFinish()
            return
        }
        AdFactory(activity, AdPosition.SPLASH_AD, adListener = listener)
            .show(activity.findViewById<ViewGroup>(R.id.flContainer))
    }

    /** Loads the app config, then calls finish whether or not that worked. */
    fun getConfig(firstBoot: String, finish: () -> Unit) {
        Coroutine.async(viewModelScope) {
            AppRepository.getConfig(firstBoot)
        }.onSuccess {
            it?.let { AppConfigHelper.setConfig(it) }
        }.invokeOnCompletion {
            finish()
        }.start()
    }
}
