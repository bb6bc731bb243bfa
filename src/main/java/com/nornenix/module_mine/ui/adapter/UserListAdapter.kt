/*
 * Binds each entry of the mine home list to its row and gives the title a different press selector
 * background at positions 0 and 3. Other positions keep whatever background the view already has.
 */
package com.nornenix.module_mine.ui.adapter

import com.nornenix.common.ext.getCompatDrawable
import com.nornenix.module_mine.R
import com.nornenix.module_mine.databinding.ItemUserBinding
import com.nornenix.module_mine.model.bean.MineHomeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 用户列表
 */
class UserListAdapter : BaseQuickAdapter<MineHomeBean, BaseDataBindingHolder<ItemUserBinding>>(R.layout.item_user) {

    override fun convert(holder: BaseDataBindingHolder<ItemUserBinding>, item: MineHomeBean) {
        holder.dataBinding?.vm=item
        // bindingAdapterPosition is the holder's position in this adapter at bind time, so the
        // first entry is 0 and the fourth is 3.
        when (holder.bindingAdapterPosition) {
            0 -> {
                holder.dataBinding?.titleTv?.background = context.getCompatDrawable(R.drawable.selector_transparent_gray_three)
            }
            3 -> {
                holder.dataBinding?.titleTv?.background = context.getCompatDrawable(R.drawable.selector_transparent_gray_four)
            }
        }
        holder.dataBinding?.executePendingBindings()
    }
}
