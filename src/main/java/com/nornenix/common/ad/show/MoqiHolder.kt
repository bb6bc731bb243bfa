/*
 * Starts the SDK once; repeat calls return early, and a non-Application context makes the cast
 * throw.
 */
package com.nornenix.common.ad.show

import android.app.Application
import android.content.Context
import com.moqi.sdk.MQSDK

object MoqiHolder {

    private var mInit = false

    fun init(context: Context, appId: String, appKey: String) {
        if (mInit) return
        MQSDK.getInstance().initSdk(context as Application, appId, appKey)
        mInit = true
    }
}
