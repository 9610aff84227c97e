package com.yandex.passport.internal.analytics

/**
 * Sends the social browser's events through the shared tracker, one string parameter per pair.
 */
class SocialBrowserReporter(val tracker: AnalyticsTrackerWrapper) {

    fun reportEvent(event: SocialBrowserEvent, vararg params: Pair<String, String>) {
        tracker.track(event, mutableMapOf(*params))
    }
}
