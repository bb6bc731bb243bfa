/*
 * Binds each book list to its data-bound row along with the view model and a fixed type. What the
 * row shows and how it reacts are left to the layout's binding expressions.
 */
package com.nornenix.module_mine.ui.adapter

import com.nornenix.common.model.bean.BookList
import com.nornenix.module_mine.R
import com.nornenix.module_mine.databinding.ItemMyBookListBinding
import com.nornenix.module_mine.viewmodel.MyBookListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 我的书单
 */
class MyBookListAdapter(private val vm:MyBookListViewModel,private val type:Int) : BaseQuickAdapter<BookList, BaseDataBindingHolder<ItemMyBookListBinding>>
    (R.layout.item_my_book_list) {

    override fun convert(holder: BaseDataBindingHolder<ItemMyBookListBinding>, item: BookList) {
        holder.dataBinding?.item=item
        holder.dataBinding?.vm=vm
        holder.dataBinding?.type=type
        // Runs the binding now, so the new item is drawn during this bind call.
        holder.dataBinding?.executePendingBindings()
    }
}
