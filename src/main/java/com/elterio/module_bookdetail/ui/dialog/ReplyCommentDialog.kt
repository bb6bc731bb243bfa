/*
 * Bottom popup where the user types a reply to replyName; the layout calls reply() through
 * binding.view. onCreate binds the view and focuses the input, and reply() passes the trimmed text
 * to replyCallback, then dismisses.
 */
package com.elterio.module_bookdetail.ui.dialog

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.elterio.module_detail.R
import com.elterio.module_detail.databinding.DialogReplyCommentBinding

class ReplyCommentDialog(
    ctx: Context,
    val replyName: String,
    val replyCallback: (String) -> Unit
) : BottomPopupView(ctx) {
    private lateinit var binding: DialogReplyCommentBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_reply_comment

    override fun onCreate() {
        super.onCreate()
        binding = DialogReplyCommentBinding.bind(popupImplView)
        binding.replyName = replyName
        binding.view = this
        binding.etReply.requestFocus()
    }

    fun reply() {
        val reply = binding.etReply.text.toString().trim()
        // After trim(), input such as "   " is empty, so a toast shows and the popup stays open.
        if (reply.isEmpty()) {
            ToastUtils.showShort("请输入回复")
            return
        }
        replyCallback.invoke(reply)
        dismiss()
    }
}
