/*
 * On each login event, calls watchBookCoinAd(false) for a real user. It then shows the book-coin
 * ad if the user's type is 2 and loginToWatchAd is still positive.
 */
package com.lanneno.app.ui

import com.lanneno.common.helper.UserHelper
import com.lanneno.common.model.bean.User

class UserLoginAction(private val activity: MainActivity) : (User) -> Unit {
    override fun invoke(user: User) {
        if (UserHelper.isRealUser()) {
            UserHelper.watchBookCoinAd(false)
        }
        if (user.type == 2 && activity.loginToWatchAd > 0) {
            activity.showBookCoinAd()
        }
    }
}
