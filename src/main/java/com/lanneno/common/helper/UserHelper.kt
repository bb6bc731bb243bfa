package com.lanneno.common.helper

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.lanneno.common.base.BaseApplication
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanneno.common.event.BaseEvent
import com.lanneno.common.event.RouteEvent
import com.lanneno.common.ext.getPrefString
import com.lanneno.common.ext.putPrefString
import com.lanneno.common.helper.http.RetrofitHelper
import com.lanneno.common.model.api.ApiService
import com.lanneno.common.model.bean.User

object UserHelper {
    @get:JvmName("user")
    var user: User? = null
        private set

    fun getUser(): User? = user

    /**
     * Starts the session: the server creates a guest for a new device or returns the stored user.
     */
    suspend fun init(firstBoot: String?, clipData: String?) {
        val params = HashMap<String, String>()
        BaseApplication.instance.getPrefString("userId")?.let { params["userId"] = it }
        firstBoot?.let { params["firstBoot"] = it }
        clipData?.let { params["clipData"] = it }
        setUser(RetrofitHelper.create(ApiService::class.java).initUser(params).data())
    }

    suspend fun refreshUser() {
        val userId = user?.userId ?: return
        setUser(RetrofitHelper.create(ApiService::class.java).getUserInfo(userId).data())
    }

    private fun setUser(user: User) {
        this.user = user
        user.userId?.let { BaseApplication.instance.putPrefString("userId", it) }
        LiveEventBus.get(BaseEvent.USER_LOGIN, User::class.java).post(user)
    }

    /** Whether the user still has the book-coin ad to watch. */
    var isWatchBookCoinAd = false
        private set

    fun watchBookCoinAd(flag: Boolean) {
        isWatchBookCoinAd = flag
    }

    /** A registered account, not a guest. */
    fun isRealUser(): Boolean = (user?.type ?: 0) > 0

    fun isVip(): Boolean = user?.vip == true

    fun isAdFree(): Boolean = user?.adFree == true

    /** Opens the login page for a guest. */
    fun noLoginSkipPage(context: Context) {
        if (!isRealUser()) {
            ARouter.getInstance().build(RouteEvent.Mine.PATH_LOGIN).navigation(context)
        }
    }
}
