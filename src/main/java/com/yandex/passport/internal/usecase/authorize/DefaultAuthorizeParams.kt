/*
 * Holds parameters for an authorization identified by a track id and environment, with a fixed
 * zero location and the default analytics source.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.analytics.AnalyticsFromValue

internal class DefaultAuthorizeParams(
    override val environment: Environment2,
    val trackId: String,
) : AuthorizeParams {

    override val locationId: Long
        get() = 0L

    override val analyticsFromValue: AnalyticsFromValue = AnalyticsFromValue.DEFAULT

    /**
     * Compares only trackId and environment, since the other two properties are constant.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultAuthorizeParams) return false

        if (trackId != other.trackId) return false
        if (environment != other.environment) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals by mixing the same two fields. For example, a trackId hash of 10 with
        // environment id 2 gives 312.
        return trackId.hashCode() * 31 + environment.id
    }

    override fun toString(): String {
        return "Params(trackId=$trackId, environment=$environment)"
    }
}
