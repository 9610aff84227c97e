package com.yandex.passport.internal.analytics

/**
 * The analytics events of the sign-in status.
 */
class StatusEvents(name: String) : AnalyticsEvent(name) {
    companion object {
        @JvmField val STATUS = StatusEvents("auth.status")
    }
}
