/*
 * On each app config event, has the view model recheck the main icon; the config value itself is
 * not used.
 */
package com.lanneno.app.ui

import com.lanneno.common.model.bean.AppConfigBean

class CheckMainIconAction(private val activity: MainActivity) : (AppConfigBean) -> Unit {
    override fun invoke(it: AppConfigBean) {
        activity.vm.checkMainIcon()
    }
}
