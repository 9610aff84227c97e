/*
 * When AccountManager completes the future, it runs a SuspendAction built from the future, the
 * operation callback, repository, login and the constant 1. Cancellation, I/O and authenticator
 * exceptions are logged at level 5 when logging is on and passed to onFailure, and any other
 * throwable is rethrown.
 */
package com.yandex.passport.internal.core.accounts

import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import app.core3.SuspendAction
import app.logging.PassportLog
import java.io.IOException

class AccountFutureCallback<T>(
    val callback: AccountOperationCallback,
    val repository: AccountsRepository,
    val login: String?
) : AccountManagerCallback<T> {
    override fun run(future: AccountManagerFuture<T>) {
        try {
            SuspendAction(
                future,
                callback,
                repository,
                login,
                1
            ).invoke()
        } catch (e: Throwable) {
            // The return keeps these failures from propagating, so they reach the caller only
            // through onFailure.
            if (e is OperationCanceledException || e is IOException || e is AuthenticatorException) {
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.logThrowable(5, null, "Error remove account", e)
                }
                callback.onFailure(e as Exception)
                return
            }
            throw e
        }
    }
}
