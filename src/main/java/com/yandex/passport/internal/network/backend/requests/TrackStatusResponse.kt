/*
 * Holds the track-status answer: status, trackId and state. It is decoded by the hand-written
 * TrackStatusResponseSerializer, which maps the wire name track_id onto trackId. Equality and
 * hashing cover all three fields.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable(with = TrackStatusResponseSerializer::class)
internal class TrackStatusResponse(
    val status: String,
    val trackId: String,
    val state: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackStatusResponse) return false

        if (status != other.status) return false
        if (trackId != other.trackId) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Combines the fields in equals order with the multiplier 31, keeping hashes consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + trackId.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "Response(status=$status, trackId=$trackId, state=$state)"
    }
}
