package com.yandex.passport.internal.analytics

/**
 * The analytics events of the pushes the SDK receives.
 */
class PushEvent(name: String) : AnalyticsEvent(name) {
    companion object {
        @JvmField val ACCOUNT_NOT_FOUND = PushEvent("push.account_not_found")
    }
}
