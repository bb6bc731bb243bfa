/*
 * Binds each exchange option to its data-bound row and styles the row by whether it is the option
 * the view model holds as selected. The row content comes from the binding, and the adapter only
 * switches the background and text colours, so a new selection shows once the affected rows are
 * bound again.
 */
package com.nornenix.module_mine.ui.adapter

import android.view.ViewGroup
import android.widget.TextView

import com.nornenix.common.ext.getCompatColor
import com.nornenix.common.model.bean.Lists
import com.nornenix.module_mine.R
import com.nornenix.module_mine.databinding.ItemExchangeBinding
import com.nornenix.module_mine.viewmodel.ExchangeCenterViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 兑换书币适配器
 */
class ExchangeAdapter(private val vm:ExchangeCenterViewModel) :
    BaseQuickAdapter<Lists, BaseDataBindingHolder<ItemExchangeBinding>>(R.layout.item_exchange) {

    override fun convert(holder: BaseDataBindingHolder<ItemExchangeBinding>, item: Lists) {
        holder.dataBinding?.item = item
        // Kotlin == calls equals, so a row counts as selected when its item equals the view
        // model's selection, not only when it is the same object.
        if (vm.selectExchange==item){
            holder.dataBinding?.exchangeCl?.setBackgroundResource(R.drawable.corner_10dp_accent)
            holder.dataBinding?.bookCoinAmountTv?.setTextColor(context.getCompatColor(R.color.background))
            holder.dataBinding?.needCoinAmount?.setTextColor(context.getCompatColor(R.color.background))
        }else{
            holder.dataBinding?.exchangeCl?.setBackgroundResource(R.drawable.corner_10dp_gray_stroke_1dp)
            holder.dataBinding?.bookCoinAmountTv?.setTextColor(context.getCompatColor(R.color.color_222222))
            holder.dataBinding?.needCoinAmount?.setTextColor(context.getCompatColor(R.color.color_999999))
        }
        holder.dataBinding?.executePendingBindings()
    }
}
