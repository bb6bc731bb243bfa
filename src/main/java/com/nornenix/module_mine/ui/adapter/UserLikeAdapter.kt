/*
 * Binds each recommended item to its data-bound row with a type fixed at construction. The
 * layout's binding reads both values, and executePendingBindings applies them before the bind call
 * returns.
 */
package com.nornenix.module_mine.ui.adapter

import com.nornenix.common.model.bean.UserLikeBean
import com.nornenix.module_mine.R
import com.nornenix.module_mine.databinding.ItemUserLikeBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 猜你喜欢
 */
class UserLikeAdapter(private val type:Int) : BaseQuickAdapter<UserLikeBean,BaseDataBindingHolder<ItemUserLikeBinding>>
    (R.layout.item_user_like) {

    override fun convert(holder: BaseDataBindingHolder<ItemUserLikeBinding>, item: UserLikeBean) {
        holder.dataBinding?.item=item
        holder.dataBinding?.type=type
        holder.dataBinding?.executePendingBindings()
    }
}
