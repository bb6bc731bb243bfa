/*
 * A centered popup for user-protocol consent. Its buttons are wired in onCreate, once the
 * getImplLayoutId layout exists.
 */
package com.lanneno.app.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import com.lanneno.app.R
import com.lanneno.common.ext.putPrefBoolean
import com.lxj.xpopup.core.CenterPopupView

/**
 * The user-agreement consent as a popup: agreeing stores it, then runs [onAgree]; declining
 * closes the screen.
 */
@SuppressLint("ViewConstructor")
class AgreeProtocolDialog(context: Context, private val onAgree: () -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_agree_protocol

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<View>(R.id.btn_agree).setOnClickListener {
            // The consent flag is stored before dismiss and onAgree run, so the callback already
            // sees it.
            context.putPrefBoolean("isAgreeProtocol", true)
            dismiss()
            onAgree()
        }
        popupImplView.findViewById<View>(R.id.btn_disagree).setOnClickListener {
            // The screen is finished only when the context is an Activity; otherwise declining
            // just closes the popup.
            dismiss()
            (context as? Activity)?.finish()
        }
    }
}
