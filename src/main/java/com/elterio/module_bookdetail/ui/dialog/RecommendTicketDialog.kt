/*
 * Bottom popup that shows a recommend-ticket count and a vote flag through data binding, with the
 * layout calling back into this view. onCreate binds the inflated view and pushes the ticket count
 * and isVote into the binding. monthVoteNum is read from the app config on every access.
 */
package com.elterio.module_bookdetail.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.lanneno.common.helper.AppConfigHelper
import com.elterio.module_detail.R
import com.elterio.module_detail.databinding.DialogRecommendTicketBinding

@SuppressLint("ViewConstructor")
class RecommendTicketDialog(
    ctx: Context,
    private val recommendTicket: Int,
    val isVote: Boolean,
    val callback: () -> Unit
) : BottomPopupView(ctx) {
    private lateinit var binding: DialogRecommendTicketBinding
    override fun getImplLayoutId(): Int = R.layout.dialog_recommend_ticket

    /**
     * Monthly recommend vote count from the app config, falling back to the default when unset.
     */
    val monthVoteNum: Int
        get() = AppConfigHelper.appConfig.userNovelRecommendedVote ?: DEFAULT_MONTH_VOTE_NUM

    override fun onCreate() {
        super.onCreate()
        binding = DialogRecommendTicketBinding.bind(popupImplView)
        binding.view = this
        binding.ticket = recommendTicket
        binding.isVote = isVote
    }

    /**
     * The layout reaches this through binding.view; the callback runs first, then dismiss() closes
     * the popup.
     */
    fun vote() {
        callback.invoke()
        dismiss()
    }

    companion object {
        private const val DEFAULT_MONTH_VOTE_NUM = 10
    }
}
