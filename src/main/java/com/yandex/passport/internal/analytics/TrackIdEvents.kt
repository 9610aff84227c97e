package com.yandex.passport.internal.analytics

/**
 * The analytics events of a sign-in track.
 */
class TrackIdEvents(name: String) : AnalyticsEvent(name) {
    companion object {
        @JvmField val TRACK_ID = TrackIdEvents("auth.track_id")
    }
}
