/*
 * Bundles coroutine dispatchers, a flag repository and a clock, plus a private SharedPreferences
 * file named "polling" that is opened once at construction; the Context itself is not kept.
 */
package com.yandex.passport.internal.link_auth

import android.content.Context
import android.content.SharedPreferences
import com.yandex.passport.common.Clock2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.flags.FlagRepository

class PollingSettings(
    context: Context,
    val coroutineDispatchers: CoroutineDispatchers,
    val flagRepository: FlagRepository,
    val clock: Clock2
) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("polling", Context.MODE_PRIVATE)
}
