package com.yandex.passport.internal.push

import com.yandex.passport.internal.storage.AccountStorage

/** This device's push token (from the push service the app uses) and the accounts' push settings. */
class PushToken(val accountPreferences: AccountStorage, private val tokenSource: suspend () -> String?) {
    suspend fun token(): String? = tokenSource()
}
