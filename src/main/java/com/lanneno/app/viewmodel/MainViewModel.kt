package com.lanneno.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanneno.app.repository.AppRepository
import com.lanneno.common.ad.bean.AdExtra
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.ext.getPrefString
import com.lanneno.common.helper.AppConfigHelper
import com.lanneno.common.helper.UserHelper
import com.lanneno.common.helper.coroutine.Coroutine
import com.lanneno.common.helper.http.RetrofitHelper
import com.lanneno.common.model.api.ApiService
import com.lanneno.common.model.bean.LastLogBean

class MainViewModel : ViewModel() {
    /** The book the user read last. */
    val lastLog = MutableLiveData<LastLogBean?>()

    /** The app icon the config asks for. */
    val mainIconUrl = MutableLiveData<String?>()

    /** Asks for the last reading log, with the invite text the start-up kept. */
    fun getLastLog() {
        Coroutine.async(viewModelScope) {
            AppRepository.getLastLog(BaseApplication.instance.getPrefString("clipData"))
        }.onSuccess {
            lastLog.value = it
        }.start()
    }

    fun checkMainIcon() {
        mainIconUrl.value = AppConfigHelper.appConfig.mainIconUrl
    }

    /** Reports the watched book-coin ad, so the server credits the coins. */
    fun watchBookCoinAd(adExtra: AdExtra) {
        Coroutine.async(viewModelScope) {
            RetrofitHelper.create(ApiService::class.java).watchBookCoinAd(adExtra.adTime, adExtra.userId).data()
            UserHelper.refreshUser()
        }.start()
    }
}
