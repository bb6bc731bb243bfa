/*
 * Base screen that binds a data-binding layout to a view model: onCreate sets the layout from
 * layoutId, makes the screen the binding's lifecycle owner, listens for REQUEST_PERMISSION, then
 * runs initView, initData, initEvent and initEventBus in that order.
 */
package com.lanneno.common.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanneno.common.event.BaseEvent
import com.lanneno.common.util.PermissionUtils

abstract class BaseVMActivity<VB : ViewDataBinding, VM : ViewModel> : BaseActivity() {
    abstract val vm: VM
    abstract val layoutId: Int
    lateinit var ui: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // true stops the rest of creation
        if (initCreate()) return
        // ui is lateinit, so when initCreate returns true it is never set and any later read of it
        // throws.
        ui = DataBindingUtil.setContentView(this, layoutId)
        ui.lifecycleOwner = this
        // Observed with this screen as owner, so any posted value, true or false, asks for all
        // permissions while the screen is active.
        LiveEventBus.get(BaseEvent.REQUEST_PERMISSION, Boolean::class.java).observe(this, Observer {
            PermissionUtils.requestAppAllPermission(this)
        })
        initView()
        initData()
        initEvent()
        initEventBus()
    }

    open fun initCreate(): Boolean = false

    open fun initView() {}

    open fun initData() {}

    open fun initEvent() {}

    open fun initEventBus() {}
}
