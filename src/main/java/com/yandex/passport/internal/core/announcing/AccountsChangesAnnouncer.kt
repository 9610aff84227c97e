package com.yandex.passport.internal.core.announcing

import com.yandex.passport.internal.analytics.AnalyticsReason

/** Told after the stored accounts change, so the change reaches push, broadcasts and SSO. */
interface AccountsChangesAnnouncer {
    fun announce(reason: AnalyticsReason, shouldSentInBroadcastAndToSso: Boolean)
}
