/*
 * Returns the current account converted by toAccount, or null when none is found, with any thrown
 * exception caught into a failed Result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.methods.GetCurrentAccountMethod
import app.logging.PassportLog

internal class CurrentAccountPerformer(
    private val currentAccountManager: CurrentAccountProvider,
) : Performer<GetCurrentAccountMethod, Any?> {

    override fun perform(request: GetCurrentAccountMethod): Result<Any?> {
        return runCatching {
            // Logging runs inside runCatching, so a failure while logging also becomes a failed
            // Result.
            if (PassportLog.logger.isEnabled()) {
                PassportLog.log(2, null, 8, "getCurrentAccount")
            }
            currentAccountManager.findCurrentAccount()?.toAccount()
        }
    }
}
