package com.yandex.passport.common.account

/** An account's identifier: its number within the environment it belongs to. */
interface Uid {
    val value: Long
    val accountEnvironment: AccountEnvironment
}
