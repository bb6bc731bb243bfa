/*
 * Binds each account record to its data-bound row together with the type given at construction,
 * which the layout reads, while paging comes from BaseLoadMoreAdapter. executePendingBindings
 * fills the row during the bind rather than on a later frame.
 */
package com.nornenix.module_mine.ui.adapter

import com.nornenix.common.loadmore.BaseLoadMoreAdapter
import com.nornenix.module_mine.R
import com.nornenix.module_mine.databinding.ItemMoneyDetailBinding
import com.nornenix.module_mine.model.bean.RecordList
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 账户详情适配器
 */
class MoneyCashDetailAdapter (private val type:Int) :
    BaseLoadMoreAdapter<RecordList, BaseDataBindingHolder<ItemMoneyDetailBinding>>(R.layout.item_money_detail) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemMoneyDetailBinding>,
        item: RecordList
    ) {
        holder.dataBinding?.item=item
        holder.dataBinding?.type=type
        holder.dataBinding?.executePendingBindings()
    }
}
