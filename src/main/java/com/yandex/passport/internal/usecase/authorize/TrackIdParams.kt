/*
 * Wraps a TrackId for track-based authorization. The environment is taken from the track and the
 * other properties are fixed constants.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.TrackId

internal class TrackIdParams(
    val trackId: TrackId
) : AuthorizeParams {

    val socialCode: Int = 0

    /**
     * Read once at construction and stored, unlike the getter-based environment in CookieParams
     * and CodeParams.
     */
    override val environment: Environment = trackId.environment

    override val analyticsFromValue: AnalyticsFromValue = AnalyticsFromValue.TRACK_ID

    override val locationId: Long = 0L

    /**
     * Equality depends only on trackId, since socialCode is always 0. The environment follows from
     * the trackId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackIdParams) return false
        if (trackId != other.trackId) return false
        return socialCode == other.socialCode
    }

    override fun hashCode(): Int {
        var result = trackId.hashCode()
        result = result * 31 + socialCode
        return result
    }

    override fun toString(): String = "Params(trackId=$trackId, socialCode=$socialCode)"
}
