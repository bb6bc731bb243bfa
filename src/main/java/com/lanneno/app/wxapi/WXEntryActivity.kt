/*
 * Handles WeChat SDK callbacks: share responses get a toast on cancel or failure before the Umeng
 * base class processes them, and startup ends the process when a check fails.
 */
package com.lanneno.app.wxapi

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.lanneno.module_charge.R
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.umeng.socialize.weixin.view.WXCallbackActivity
import np._u30e
import kotlin.system.exitProcess

class WXEntryActivity : WXCallbackActivity() {
    override fun onResp(resp: BaseResp?) {
        // Only send-message responses are inspected; null and other response types go straight to
        // the base class.
        if (resp != null && resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> ToastUtils.showShort(getString(R.string.cancel_share))

                BaseResp.ErrCode.ERR_OK -> {}

                else -> ToastUtils.showShort(getString(R.string.share_fail))
            }
        }
        super.onResp(resp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A false result from this check ends the whole process.
        if (!_u30e.`_̍`(this)) {
            exitProcess(0)
            finish()
        }
    }
}
