package com.yandex.passport.internal.analytics

import io.appmetrica.analytics.IReporterYandex

/**
 * Sends the SDK's analytics events, with their string parameters, to the analytics reporter.
 */
class AnalyticsTrackerWrapper(private val reporter: IReporterYandex) {

    /** Each adds its parameters to every event tracked while it is registered (the sign-in screens' session). */
    val listeners: MutableList<(Map<String, Any?>) -> Map<String, Any?>> = java.util.concurrent.CopyOnWriteArrayList()

    fun trackEvent(eventName: String, params: Map<String, Any?>) {
        reporter.reportEvent(eventName, listeners.fold(params) { acc, listener -> listener(acc) })
    }

    fun trackEvent(event: AnalyticsEvent, params: Map<String, Any?>) = trackEvent(event.name, params)

    fun track(event: AnalyticsEvent, params: Map<String, Any?>) = trackEvent(event.name, params)

    fun report(event: AnalyticsEvent, params: Map<String, Any?>) = trackEvent(event.name, params)

    fun reportError(eventName: String, error: Throwable) = reporter.reportError(eventName, error)
}
