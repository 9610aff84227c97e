package com.yandex.passport.internal.analytics

import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.properties.LoginProperties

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

    /** A request to remove an account, with whether the calling application may remove it. */
    fun onAccountRemoveRequested(allowed: Boolean) {
        analyticsTracker.trackEvent(AnalyticsEvent.ACCOUNT_REMOVE_REQUESTED, mapOf("allowed" to allowed.toString()))
    }

    /** A finished sign-in: the request's source and the analytics parameters the application passed. */
    fun onLoginSuccess(properties: LoginProperties) {
        analyticsTracker.trackEvent(AnalyticsEvent.LOGIN_SUCCESS, properties.analyticsParams + ("source" to properties.source))
    }
}
