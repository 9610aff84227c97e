/*
 * Reports a track id to the tracker under the key "track_id", with the value half-masked by
 * PassportUtils.maskHalf before it leaves this class.
 */
package com.yandex.passport.internal.analytics

import com.yandex.passport.internal.entities.TrackId
import com.yandex.passport.internal.util.PassportUtils

class TrackIdReporter(val tracker: AnalyticsTrackerWrapper) {

    fun reportTrackId(trackId: TrackId) {
        val trackIdString = trackId.trackIdToString()
        reportEvent(TrackIdEvents.TRACK_ID, "track_id" to trackIdString)
    }

    fun reportEvent(event: TrackIdEvents, vararg params: Pair<String, String>) {
        val eventParams = mutableMapOf(*params)
        tracker.track(event, eventParams)
    }

    companion object {
        @JvmStatic
        fun TrackId.trackIdToString(): String {
            // If maskHalf returns null, the literal text "null" is sent in its place.
            return PassportUtils.maskHalf(value) ?: "null"
        }
    }
}
