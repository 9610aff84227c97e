/*
 * Removes an account by uid and blocks until done. It looks the account up, starts asynchronous
 * removal through the updater with a callback that holds a latch and a shared error holder, and
 * waits on the latch. It then rethrows any error that was recorded.
 */
package com.yandex.passport.internal.core.accounts

import android.content.Context
import callbacks.CountDownCallback
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.entities.Uid2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class AccountRemover(
    val context: Context,
    private val accountsRetriever: AccountsUpdater2,
    private val accountsUpdater: AccountsUpdater,
    val eventReporter: EventReporter
) {
    @Throws(PassportErrorException::class)
    fun removeAccount(uid: Uid2, force: Boolean, revokePlace: Int) {
        // If no account matches uid, the method returns without removing anything or throwing.
        val account = accountsRetriever.getAccounts().findAccount(uid) ?: return

        val error = AtomicReference<Throwable?>()

        // Blocks until the asynchronous removal reports back through the callback.
        val latch = CountDownLatch(1)

        val callback = CountDownCallback(
            latch = latch,
            error = error,
            uid = uid
        )

        accountsUpdater.removeAccountAsync(account, callback, force, revokePlace)

        try {
            // Interruption of this wait is rethrown as PassportErrorException, the type declared
            // by @Throws.
            latch.await()
        } catch (e: InterruptedException) {
            throw PassportErrorException("timeout while waiting for account removal")
        }

        // A non-null error set through the callback is wrapped and thrown after the wait;
        // otherwise removal returns normally.
        if (error.get() != null) {
            throw PassportErrorException(error.get()!!)
        }
    }

    companion object {
        @JvmField
        val knownPackages =
            arrayOf("ru.yandex.mail", "ru.yandex.disk", "com.yandex.passport.testapp", "yandex.auto")
    }
}
