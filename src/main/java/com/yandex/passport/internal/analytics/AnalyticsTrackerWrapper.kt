package com.yandex.passport.internal.analytics

import io.appmetrica.analytics.IReporterYandex

/**
 * Sends the SDK's analytics events, with their string parameters, to the analytics reporter.
 */
class AnalyticsTrackerWrapper(private val reporter: IReporterYandex) {

    fun trackEvent(eventName: String, params: Map<String, String?>) {
        reporter.reportEvent(eventName, params)
    }

    fun trackEvent(event: AnalyticsEvent, params: Map<String, String?>) = trackEvent(event.name, params)

    fun track(event: AnalyticsEvent, params: Map<String, String?>) = trackEvent(event.name, params)

    fun report(event: AnalyticsEvent, params: Map<String, String?>) = trackEvent(event.name, params)

    fun reportError(eventName: String, error: Throwable) = reporter.reportError(eventName, error)
}
