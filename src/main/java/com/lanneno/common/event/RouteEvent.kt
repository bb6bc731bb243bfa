/*
 * ARouter paths for the main screen and the login page.
 */
package com.lanneno.common.event

object RouteEvent {
    object App {
        const val PATH_MAIN = "/ddxs/MainActivity"
    }

    object Mine {
        const val PATH_LOGIN = "/module_mine/login"
    }
}
