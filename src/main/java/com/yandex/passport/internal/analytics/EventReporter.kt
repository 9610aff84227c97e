package com.yandex.passport.internal.analytics

import com.yandex.passport.internal.account.ParcelableAccount

/**
 * Reports the SDK's account events (current account, removal, token migration) to analytics.
 */
class EventReporter(val analyticsTracker: AnalyticsTrackerWrapper) {

    fun report(event: AnalyticsEvent) = analyticsTracker.trackEvent(event, emptyMap())

    fun reportCurrentAccountSet(account: ParcelableAccount) = onCurrentAccountChanged(account)

    fun onCurrentAccountChanged(account: ParcelableAccount?) {
        analyticsTracker.trackEvent(
            AnalyticsEvent.CURRENT_ACCOUNT_CHANGED,
            mapOf("has_account" to (account != null).toString())
        )
    }
}
