package com.yandex.passport.internal.ui.router

/** Where the global router sends an intent (ROAD_SIGN_EXTRA holds the name). */
enum class RoadSign {
    LOGIN,
    AUTOLOGIN,
    SOCIAL_BIND,
    SOCIAL_APPLICATION_BIND,
    ACCOUNT_NOT_AUTHORIZED,
    AUTHORIZATION_BY_QR,
    TURBO_APP_AUTH,
    CONFIRM_QR_AUTHORIZATION,
    LOGOUT,
    SET_CURRENT_ACCOUNT,
    WEB_VIEW,
    AUTOLOGIN_RETRY,
    NOTIFICATION_BUILDER,
    SHOW_USER_MENU,
    DELETE_ACCOUNT,
}
