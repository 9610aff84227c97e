package com.yandex.passport.internal.push

import com.yandex.passport.internal.account.ParcelableAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Brings the push subscriptions of the stored accounts up to date off the caller's thread: a new
 * schedule replaces a pending run; unscheduling cancels it.
 */
class PushSubscriptionScheduler(
    private val scope: CoroutineScope,
    private val updateSubscriptions: suspend () -> Unit,
) {
    private var job: Job? = null

    fun schedule() = scheduleSubscriptions()

    @Synchronized
    fun scheduleSubscriptions() {
        job?.cancel()
        job = scope.launch { updateSubscriptions() }
    }

    /** The account's client token changed or went: its subscription is brought up to date too. */
    fun updateSubscription(masterAccount: ParcelableAccount) = scheduleSubscriptions()

    @Synchronized
    fun unscheduleSubscriptions() {
        job?.cancel()
        job = null
    }
}
