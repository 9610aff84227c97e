package com.yandex.passport.internal.sso

/** An app that shares its accounts with this one. */
data class SsoApplication(val packageName: String)
