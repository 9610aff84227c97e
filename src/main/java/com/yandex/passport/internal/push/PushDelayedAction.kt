/*
 * Delays push registration of an account by a flag-controlled time, then hands it to the
 * registrar.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.flags.Flags
import kotlinx.coroutines.delay

class PushDelayedAction(
    val service: PushRegistrar,
    val target: RoundaboutWidgetHolder,
    val account: AccountInfo,
) {
    suspend fun run() {
        // The flag is read on each run and used as milliseconds.
        delay(service.flagRepository.get(Flags.pushRegistrationDelay).toLong())
        PushRegistrar.register(service, target, account)
    }
}
