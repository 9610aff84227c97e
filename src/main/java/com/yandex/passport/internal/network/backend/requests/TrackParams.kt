/*
 * Parameter holders for track requests: TrackParams gets value equality as a data class, while
 * TrackEnvironmentParams hand-writes equals, hashCode and toString over environment and trackId.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.Environment

data class TrackParams(
    val environment: Environment2,
    val trackId: String,
    val crsfToken: String
)

internal class TrackEnvironmentParams(
    val environment: Environment,
    val trackId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackEnvironmentParams) return false

        if (environment != other.environment) return false
        if (trackId != other.trackId) return false

        return true
    }

    /**
     * Computes 31 times the environment hash plus the trackId hash, so hashes 1 and 2 give 33;
     * this uses the same two fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = environment.hashCode()
        result = 31 * result + trackId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Params(environment=$environment, trackId=$trackId)"
    }
}
