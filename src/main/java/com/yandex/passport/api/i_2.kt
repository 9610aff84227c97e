package com.yandex.passport.api

/** The sign-in service environment as the app names it (PRODUCTION, TEAM_PRODUCTION ...). */
typealias i_2 = com.yandex.passport.internal.Environment2
