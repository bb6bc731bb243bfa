/*
 * Initialises the TTAdSdk at most once per process; the flag turns later calls into no-ops.
 */
package com.lanneno.common.ad.show

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdSdk

object ByteDanceHolder {
    private var mInit = false

    fun init(context: Context, appId: String) {
        if (mInit) return
        TTAdSdk.init(context, appId)
        mInit = true
    }
}
