/*
 * Turns the given key-value pairs into a mutable map and sends them to the tracker with a status
 * event; reportStatus sends one "status" entry.
 */
package com.yandex.passport.internal.analytics

class AuthStatusReporter(val tracker: AnalyticsTrackerWrapper) {

    fun reportEvent(event: StatusEvents, vararg params: Pair<String, String>) {
        val eventParams = mutableMapOf(*params)
        tracker.track(event, eventParams)
    }

    fun reportStatus(status: String) {
        reportEvent(StatusEvents.STATUS, "status" to status)
    }
}
