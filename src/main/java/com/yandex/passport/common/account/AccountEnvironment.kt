package com.yandex.passport.common.account

/** The public view of the environment an account lives in. */
enum class AccountEnvironment {
    PRODUCTION,
    TEAM_PRODUCTION,
    TESTING,
    TEAM_TESTING,
    RC,
}
