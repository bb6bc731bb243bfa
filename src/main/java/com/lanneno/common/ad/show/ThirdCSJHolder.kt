/*
 * Initialises AdSdk at most once per process; the context passed must be the Application, since it
 * is cast to one.
 */
package com.lanneno.common.ad.show

import android.app.Application
import android.content.Context
import pro.dxys.ad.AdSdk

object ThirdCSJHolder {
    private var mInit = false

    fun init(context: Context, appId: String) {
        if (mInit) return
        AdSdk.init(context as Application, appId)
        mInit = true
    }
}
