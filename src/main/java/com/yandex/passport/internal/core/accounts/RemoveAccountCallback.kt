/*
 * Two constructors fill the untyped fields differently. The Context one prepares arguments for
 * build(), and the AccountsUpdater one prepares the account-removal callback. On success the
 * removed account goes to the accounts observer and is announced by uid when one exists. It is
 * then reported as an analytics event, the announced accounts are refreshed, and
 * RemoveAccountCoroutine runs to completion. Failures go straight to the wrapped callback.
 */
package com.yandex.passport.internal.core.accounts

import android.content.Context
import kotlinx.coroutines.runBlocking
import app.logging.PassportLog
import s7.w_2
import u7.D_2
import u7.I_2
import u7.c_2
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.core.announcing.AnnouncedAccount
import java.util.HashMap

class RemoveAccountCallback : AccountOperationCallback {
    // The Context constructor fills these fields for build(), the other constructor for the removal callback.
    val owner: Any?
    val account: Any?
    val requestId: Int
    val callback: Any?
    val notifyChanges: Boolean

    constructor(context: Context?) {
        this.owner = context?.applicationContext
        val params = w_2.a(I_2.u(context))
        // Keys 2 and 7 both get the value looked up with params[0], and params needs at least six
        // entries.
        this.account = HashMap<Int, Long>(8).apply {
            this[0] = 1000000L
            val n = w_2.n
            this[2] = n.get(params[0]) as Long
            this[3] = w_2.o.get(params[1]) as Long
            this[4] = w_2.p.get(params[2]) as Long
            this[5] = w_2.q.get(params[3]) as Long
            this[10] = w_2.r.get(params[4]) as Long
            this[9] = w_2.s.get(params[5]) as Long
            this[7] = n.get(params[0]) as Long
        }
        this.requestId = 2000
        this.callback = c_2.a
        this.notifyChanges = true
    }

    constructor(
        accountsUpdater: AccountsUpdater,
        masterAccount: ParcelableAccount,
        notifyChanges: Boolean,
        requestId: Int,
        callback: AccountOperationCallback
    ) {
        this.owner = accountsUpdater
        this.account = masterAccount
        this.notifyChanges = notifyChanges
        this.requestId = requestId
        this.callback = callback
    }

    /**
     * Meant for the Context-built instance: on one from the other constructor, the owner and
     * account casts throw ClassCastException.
     */
    fun build(): w_2 {
        w_2.n
        val bitrates = account as HashMap<Int, Long>?
        val clock = callback as D_2?
        val flag = notifyChanges
        val context = owner as Context?
        val weight = requestId
        return w_2(context, bitrates, weight, clock, flag)
    }

    /**
     * Expects callback to be the AccountOperationCallback set by the second constructor.
     */
    override fun onFailure(e: Exception) {
        (callback as AccountOperationCallback).onFailure(e)
    }

    override fun onSuccess() {
        val announcer = (owner as AccountsUpdater).announcer
        val masterAccount = account as ParcelableAccount
        announcer.accountsObserver.onAccountRemoved(masterAccount)
        val uid = (masterAccount as AccountInfo).uid
        // A missing uid only skips the broadcast, and the analytics report, the announcing and the
        // coroutine still run.
        if (uid == null) {
            if (PassportLog.logger.isEnabled()) {
                PassportLog.log(5, null, 8, "announceRemovingToSelf: uid is null, action ignored")
            }
        } else {
            announcer.announcementSender.send(
                AnnouncedAccount.create(uid, "com.yandex.passport.client.ACCOUNT_REMOVED")
            )
        }
        announcer.eventReporter.report(AnalyticsEvent.ACCOUNT_REMOVED)
        announcer.announceAccounts(notifyChanges)
        val callback = this.callback as AccountOperationCallback
        val removedAccount = account as ParcelableAccount
        val requestId = requestId
        val accountsUpdater = owner as AccountsUpdater
        // runBlocking holds the calling thread until the coroutine finishes, so onSuccess returns
        // only after that work.
        runBlocking { RemoveAccountCoroutine(accountsUpdater, removedAccount, requestId, callback)() }
    }
}
