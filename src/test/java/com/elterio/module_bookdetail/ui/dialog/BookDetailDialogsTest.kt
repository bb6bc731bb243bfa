/*
 * Tests two book-detail popups hosted in a bare AppCompatActivity. The recommend-ticket popup
 * shows the user's tickets and the monthly limit from AppConfigHelper, then closes after running
 * its vote callback. The reply popup refuses blank text with a toast, and passes on trimmed text
 * and closes. Views are found by child index, so the tests follow the popups' child order.
 */
package com.elterio.module_bookdetail.ui.dialog

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lanneno.common.helper.AppConfigHelper
import com.lanneno.common.model.bean.AppConfigBean
import com.lanneno.test.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookDetailDialogsTest {
    private val activity: Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Drains posted main-thread work so that a shown popup has built its views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Children 0 and 1 hold the ticket count and the monthly limit.
     */
    private fun texts(dialog: RecommendTicketDialog) = (dialog.popupImplView as ViewGroup).let { content ->
        (0..1).map { (content.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun recommendTicketShowsTheCountsAndVoteRunsTheCallbackThenDismisses() {
        // A default config is expected to give a limit of 10. The later config with 3 changes the
        // limit for the next popup.
        AppConfigHelper.setConfig(AppConfigBean())
        var voted = 0
        val dialog = RecommendTicketDialog(activity, 5, true) { voted++ }
        dialog.show()
        idle()
        assertEquals(listOf("推荐票: 5", "本月可投: 10"), texts(dialog))

        (dialog.popupImplView as ViewGroup).getChildAt(2).performClick()
        assertEquals(1, voted)
        // A vote runs the callback once and closes the popup.
        assertFalse(dialog.isShow)

        AppConfigHelper.setConfig(AppConfigBean(userNovelRecommendedVote = 3))
        val next = RecommendTicketDialog(activity, 0, false) {}
        next.show()
        idle()
        assertEquals(listOf("推荐票: 0", "本月可投: 3"), texts(next))
    }

    @Test
    fun aBlankReplyToastsAndKeepsTheDialogOpen() {
        val replies = mutableListOf<String>()
        val dialog = ReplyCommentDialog(activity, "Lin") { replies += it }
        dialog.show()
        idle()
        val content = dialog.popupImplView as ViewGroup
        val input = content.getChildAt(0) as TextView
        assertEquals("回复 Lin", input.hint)
        input.text = "   "
        (content.getChildAt(1) as Button).performClick()
        // Whitespace alone counts as blank, so the popup stays open.
        assertTrue(dialog.isShow)
        waitFor {
            shadowOf(activity.application).shownToasts
                .any { it.view?.findViewById<TextView>(android.R.id.message)?.text == "请输入回复" }
        }
        input.text = "  good point "
        (content.getChildAt(1) as Button).performClick()
        // The callback gets the input with both ends trimmed.
        assertEquals(listOf("good point"), replies)
        assertFalse(dialog.isShow)
    }
}
