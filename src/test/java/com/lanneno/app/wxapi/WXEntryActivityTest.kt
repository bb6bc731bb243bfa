package com.lanneno.app.wxapi

import android.widget.TextView
import com.lanneno.common.base.BaseApplication
import com.lanneno.test.waitFor
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * onCreate is not run: the packer's signature check there always refuses and ends the process.
 */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    private fun respond(resp: BaseResp): WXEntryActivity =
        Robolectric.buildActivity(WXEntryActivity::class.java).get().apply { onResp(resp) }

    /** The texts of the toasts that utilcode's ToastUtils showed. */
    private fun toasts() = shadowOf(BaseApplication.instance).shownToasts
        .mapNotNull { it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() }

    @Test
    fun shareResultsToastAndEveryResponseIsHandedOn() {
        assertTrue(respond(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }).isFinishing)
        respond(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_SENT_FAILED })
        respond(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        // a response of another type is handed on without a toast
        assertTrue(respond(object : BaseResp() {
            override fun getType() = ConstantsAPI.COMMAND_SENDAUTH
            override fun checkArgs() = true
        }.apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }).isFinishing)
        waitFor { toasts().size == 2 }
        assertEquals(listOf("分享已取消", "分享失败"), toasts())
    }
}
