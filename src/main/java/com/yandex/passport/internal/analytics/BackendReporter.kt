package com.yandex.passport.internal.analytics

/**
 * Reports the errors of backend calls to analytics.
 */
class BackendReporter(private val tracker: AnalyticsTrackerWrapper) {

    fun reportError(message: String, error: Throwable) = tracker.reportError(message, error)
}
