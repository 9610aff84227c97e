package com.yandex.passport.internal.core.announcing

import android.content.Context
import android.content.Intent
import com.yandex.passport.common.Clock2
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.internal.analytics.AnalyticsReason
import com.yandex.passport.internal.report.reporters.AnnouncementReporter

/**
 * Tells this app that its accounts changed (a broadcast kept in its own package, with the reason,
 * the sender, the time and the device), and reads such an announcement back from a received broadcast.
 */
class AnnouncingHelper(
    private val context: Context,
    private val clock: Clock2,
    private val announcementReporter: AnnouncementReporter,
    private val analyticalIdentifiersProvider: AnalyticalIdentifiersProvider,
) {

    fun announce(reason: AnalyticsReason) {
        val intent = Intent(ACTION_ACCOUNTS_CHANGED)
            .putExtra(EXTRA_REASON, reason.value)
            .putExtra(EXTRA_SENDER, context.packageName)
            .putExtra(EXTRA_CREATED, clock.currentTimeMillis())
            .putExtra(EXTRA_DEVICE, analyticalIdentifiersProvider.getIdentifiers().deviceId?.value)
            .setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    /** The announcement the broadcast carries; null when it is not one (no sender). */
    fun fromIntent(intent: Intent): Announcement? {
        val sender = intent.getStringExtra(EXTRA_SENDER) ?: return null
        return Announcement(
            id = intent.action ?: ACTION_ACCOUNTS_CHANGED,
            source = sender,
            title = intent.getStringExtra(EXTRA_REASON),
            subtitle = intent.getLongExtra(EXTRA_CREATED, 0L).takeIf { it > 0 }?.toString(),
            body = intent.getStringExtra(EXTRA_DEVICE),
        )
    }

    companion object {
        const val ACTION_ACCOUNTS_CHANGED = "com.yandex.passport.client.ACCOUNTS_CHANGED"
        private const val EXTRA_REASON = "reason"
        private const val EXTRA_SENDER = "sender"
        private const val EXTRA_CREATED = "created"
        private const val EXTRA_DEVICE = "device_id"
    }
}
