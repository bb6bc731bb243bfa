package com.lanneno.common.event

/** LiveEventBus keys shared by the start-up screens. */
object BaseEvent {
    /** Boolean, sticky: the API hosts are found (posted by ApiManager). */
    const val INIT_COMPLETE = "apiLoaded"

    /** Unit, sticky: the permission request has ended. */
    const val AGREE_PROTOCOL = "finish_first_request_permission"

    /** Boolean: asks the screen to request the app's permissions. */
    const val REQUEST_PERMISSION = "request_permission"

    /** User: the user logged in or was refreshed. */
    const val USER_LOGIN = "user_login"

    /** AppConfigBean: a new app config arrived. */
    const val APP_CONFIG = "app_config"

    /** Int, sticky: select this tab of the main screen. */
    const val SELECT_TAB = "select_tab"

    /** Int: show this page of the main screen. */
    const val SELECT_PAGE = "select_page"

    /** Boolean: show or hide the main screen's bottom bar. */
    const val SHOW_BOTTOM_NAV = "show_bottom_nav"
}
