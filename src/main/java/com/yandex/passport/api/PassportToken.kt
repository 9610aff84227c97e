package com.yandex.passport.api

/** An OAuth token the SDK issued for the host application. */
interface PassportToken {
    val value: String
}
