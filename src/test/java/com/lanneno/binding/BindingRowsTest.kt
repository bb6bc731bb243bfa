/*
 * Inflates data-binding layouts from several modules with the application's LayoutInflater. The
 * tests check preset texts, how the layouts nest, and what the withdraw row's bound variables
 * change. The withdraw row gets its view model and item first; executePendingBindings then applies
 * them synchronously before the views are read, and again after the item is replaced.
 */
package com.lanneno.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.model.bean.Config
import com.lanneno.module_bookshelf.databinding.ItemModuleLineFootBinding
import com.lanneno.module_charge.databinding.ItemWithdrawWayBinding
import com.lanneno.module_charge.viewmodel.WithdrawViewModel
import com.lanneno.module_discover.databinding.LayoutSearchBookToolbarBinding
import com.elterio.module_bookshelf.databinding.ItemModuleGridFootBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingRowsTest {
    /**
     * Built from the application, so no activity is needed to inflate.
     */
    private val inflater = LayoutInflater.from(BaseApplication.instance)

    @Test
    fun bookshelfFooterRowsAndTheSearchToolbarBindTheirViews() {
        val line = ItemModuleLineFootBinding.inflate(inflater)
        assertEquals("添加书籍", line.add.text.toString())
        assertSame(line.root, line.addBtn.parent)
        val grid = ItemModuleGridFootBinding.inflate(inflater, null, false)
        assertSame(grid.root, grid.addBtn.parent)
        val toolbar = LayoutSearchBookToolbarBinding.inflate(inflater)
        // For this layout the binding's root is the toolbar view itself.
        assertSame(toolbar.root, toolbar.toolbar)
        assertEquals("搜索", toolbar.tvSearch.text.toString())
        assertEquals(View.VISIBLE, toolbar.ivDelete.visibility)
    }

    @Test
    fun theWithdrawWayRowShowsTitleIconAndChoice() {
        val row = ItemWithdrawWayBinding.inflate(inflater, null, false)
        val content = row.root as ViewGroup
        val wechat = Config("微信", null)
        // selectWay is given the same Config instance that is bound as the item next, so this row
        // reads as the chosen one.
        val vm = WithdrawViewModel().apply { selectWay = wechat }
        row.setVm(vm)
        row.setItem(wechat)
        // Bindings are otherwise applied later on the looper, and the views would still hold their
        // unbound values.
        row.executePendingBindings()
        // The row's views are reached by child position: index 1 is the title and index 2 the
        // choice box.
        assertEquals("微信", (content.getChildAt(1) as TextView).text.toString())
        // An item with a null icon address hides the icon.
        assertEquals(View.GONE, row.payWayImg.visibility)
        assertTrue((content.getChildAt(2) as CheckBox).isChecked)

        // Only visibility is checked here, not the loaded image. selectWay still holds the first
        // item, so this row is not chosen.
        row.setItem(Config("支付宝", "http://127.0.0.1:1/alipay.png"))
        row.executePendingBindings()
        assertEquals(View.VISIBLE, row.payWayImg.visibility)
        assertFalse((content.getChildAt(2) as CheckBox).isChecked)
    }
}
