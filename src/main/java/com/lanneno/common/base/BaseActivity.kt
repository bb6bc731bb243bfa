/*
 * Base screen that fills ARouter @Autowired fields on creation unless told not to, and posts
 * AGREE_PROTOCOL after every permission result.
 */
package com.lanneno.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanneno.common.event.BaseEvent

abstract class BaseActivity : AppCompatActivity() {
    private var inject = true

    /** While true, onCreate fills the @Autowired fields through ARouter. */
    fun setInject(inject: Boolean) {
        this.inject = inject
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (inject) {
            // Subclasses call super.onCreate first, so setInject(false) must come before that call
            // to skip this.
            ARouter.getInstance().inject(this)
        }
    }

    open fun isSupportSwipeBack(): Boolean = true

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Posted for every result, whatever was granted and whatever the request code, so
        // listeners learn only that a request ended.
        LiveEventBus.get(BaseEvent.AGREE_PROTOCOL, Unit::class.java).post(Unit)
    }

    companion object {
        var appRestart = false
    }
}
