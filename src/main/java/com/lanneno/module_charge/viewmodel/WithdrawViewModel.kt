package com.lanneno.module_charge.viewmodel

import androidx.lifecycle.ViewModel
import com.lanneno.common.model.bean.Config

class WithdrawViewModel : ViewModel() {
    /** The withdrawal method the user picked. */
    var selectWay: Config? = null
}
