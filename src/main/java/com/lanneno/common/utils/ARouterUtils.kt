package com.lanneno.common.utils

import com.lanneno.common.model.bean.ARoutBean

/** Keeps the launch's route until start-up has finished and the splash navigates. */
object ARouterUtils {
    private var bean: ARoutBean? = null

    fun savePathAndBundle(bean: ARoutBean) {
        this.bean = bean
    }

    fun getPathAndBundle(): ARoutBean? = bean
}
