package com.yandex.passport.internal.push

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import androidx.core.os.bundleOf
import com.yandex.passport.common.permission.PermissionManager
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.properties.PassportProperties2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import subscription.SubscriptionRequest

public class PushSubscriptionManager(
    private val context: Context,
    private val properties: PassportProperties2,
    private val permissionManager: PermissionManager,
    private val flagRepository: FlagRepository,
    private val subscriptionEnqueuePerformer: PushDependencies
) {
    public fun updateSubscription(masterAccount: ParcelableAccount) {
        // 1 enqueues the work through PassportPushRegistrationService, 2 launches it in a coroutine
        val type = if (!flagRepository.get(Flags.SKIP_PUSH_REGISTRATION_SERVICE)) {
            // Path 1 needs the flag off and the permission granted; a set flag or a denied
            // permission falls back to path 2.
            // The permission is named by a hidden string (android.support.v4.media.c_2.b(13)) that no
            // file holds: the check can't be made, so it counts as not granted.
            if (false) {
                1
            } else {
                2
            }
        } else {
            2
        }
        // The request is built on both paths but only path 2 uses it.
        val request = SubscriptionRequest(context, masterAccount)
        when (type) {
            1 -> {
                // The service reads "intent_type" and "master_account" from the extras, so these
                // keys must match what it expects.
                val intent = Intent(context, PassportPushRegistrationService::class.java)
                    .apply { replaceExtras(bundleOf("intent_type" to "remove", "master_account" to masterAccount)) }
                // JobIntentService ties work to this job id, so the id must stay the same across
                // calls and unique among this app's job ids.
                JobIntentService.enqueueWork(
                    subscriptionEnqueuePerformer.context,
                    PassportPushRegistrationService::class.java,
                    542961,
                    intent
                )
            }
            // GlobalScope is not tied to any lifecycle, so the removal runs on the background
            // dispatcher even after the caller is gone.
            2 -> GlobalScope.launch(subscriptionEnqueuePerformer.coroutineDispatchers.io) {
                subscriptionEnqueuePerformer.removeSubscription(request)
            }
        }
    }

    private var job: Job? = null

    public fun schedule(): Unit = scheduleSubscriptions()

    /** Brings every stored account's push subscription up to date in a coroutine; a new run replaces a pending one. */
    @Synchronized
    public fun scheduleSubscriptions() {
        job?.cancel()
        job = GlobalScope.launch(subscriptionEnqueuePerformer.coroutineDispatchers.io) {
            subscriptionEnqueuePerformer.updateSubscriptions()
        }
    }

    /** Cancels a pending run of [scheduleSubscriptions]. */
    @Synchronized
    public fun unscheduleSubscriptions() {
        job?.cancel()
        job = null
    }
}
