/*
 * Exposes app and user state to script in a web page through a bridge object whose annotated
 * methods JavaScript can call. The page can read the login state, coin balance and request
 * headers, start the login flow or a user refresh, and pass back QR images that are forwarded over
 * the event bus.
 */
package com.elterio.common.api

import android.content.Context
import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.EncodeUtils
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nornenix.common.analysis.EventType
import com.lanneno.common.analysis.ReportManager
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.ext.getPrefString
import com.lanneno.common.ext.toastOnUi
import com.lanneno.common.ext.trimToNull
import com.lanneno.common.helper.UserHelper
import com.lanneno.common.util.SystemUtil
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class JavascriptApi(private val context: Context) {

    @JavascriptInterface
    fun isLogin(): Boolean {
        return UserHelper.isRealUser()
    }

    @JavascriptInterface
    fun jumpLogin() {
        UserHelper.noLoginSkipPage(context)
    }

    @JavascriptInterface
    fun notifyRefreshCoinAvailable(): Int {
        // Blocks the calling bridge thread until the refresh on the IO dispatcher finishes, so the
        // returned balance reflects it; if the refresh fails, the error is swallowed and the
        // cached balance is returned.
        return runBlocking(Dispatchers.IO) {
            runCatching { UserHelper.refreshUser() }
            coinAvailable()
        }
    }

    //金币
    @JavascriptInterface
    fun coinAvailable(): Int {
        // Returns 0 when there is no user or no account.
        return UserHelper.user?.userAccount?.scoreAvailable ?: 0
    }

    //包名
    @JavascriptInterface
    fun packageName(): String {
        return BaseApplication.instance.packageName
    }

    //app名称
    @JavascriptInterface
    fun appName(): String {
        return "猫眼看书"
    }

    @JavascriptInterface
    fun header(): String {
        val jsonObject = JsonObject().apply {
            val baseApplication = BaseApplication.instance
            addProperty("client-version", SystemUtil.getVerName(baseApplication))
            addProperty("client-name", baseApplication.packageName)
            addProperty("alias-name", "elterio")
            // The Authorization field is added only when the stored preference is non-blank after
            // trimming.
            baseApplication.getPrefString("Authorization").trimToNull()?.let {
                addProperty("Authorization", it)
            }
            logoToString()?.let {
                addProperty("logo", it)
            }
        }
        // Falls back to an empty JSON object if serialization throws.
        return kotlin.runCatching { jsonObject.toString() }.getOrDefault("{}")
    }

    @JavascriptInterface
    fun report() {
        ReportManager.reportData(EventType.tap, "welfare_invitation", "福利邀请按钮")
    }

    private fun logoToString(): String? {
        val baseApplication = BaseApplication.instance
        // Finds the drawable named logo in the app's own package by resource name at runtime.
        val logo = baseApplication.resources.getIdentifier("logo", "drawable", baseApplication.packageName)
        val logoDraw = ContextCompat.getDrawable(baseApplication, logo) ?: return null
        // Encodes the logo as a PNG and then as a base64 data URL; any failure yields null, so the
        // header leaves the logo out.
        return kotlin.runCatching {
            ByteArrayOutputStream().use { boas ->
                logoDraw.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, boas)
                val base64 = EncodeUtils.base64Encode2String(boas.toByteArray())
                "data:image/png;base64,$base64"
            }
        }.getOrNull()
    }

    @JavascriptInterface
    fun saveQrCode(image: String): Boolean {
        // Expects a data URL such as "data:image/png;base64,AAAA"; splitting on commas puts the
        // base64 payload at index 1.
        val data = image.split(",")
        return if (data.getOrNull(1) == null) {
            BaseApplication.instance.toastOnUi("图片格式错误")
            false
        } else {
            // Posts only the payload on the save_to_album channel, for whichever observer handles
            // it.
            data[1].let { LiveEventBus.get<String>("save_to_album").post(it) }
            true
        }
    }

}
