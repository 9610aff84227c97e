/*
 * Carries the inputs for authorizing from a cookie. The environment is read from the cookie, and
 * every stored property plus the constant socialCode takes part in equality, hashing and the
 * string form.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.Cookie

internal class CookieParams(
    val cookie: Cookie,
    override val analyticsFromValue: AnalyticsFromValue,
    val trackId: String?,
    override val locationId: Long
) : AuthorizeParams {

    /**
     * Constant 0 in every instance, so it never changes an equals result. It is kept for the
     * printed form.
     */
    val socialCode: Int = 0

    /**
     * Derived on each read from the cookie. Two params built with the same cookie therefore always
     * agree on the environment.
     */
    override val environment: Environment
        get() = cookie.environment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CookieParams) return false
        if (cookie != other.cookie) return false
        if (analyticsFromValue != other.analyticsFromValue) return false
        if (trackId != other.trackId) return false
        if (socialCode != other.socialCode) return false
        return locationId == other.locationId
    }

    /**
     * Uses the same 31-multiplier chain as equals' field order. A null trackId contributes 0.
     */
    override fun hashCode(): Int {
        var result = cookie.hashCode()
        result = result * 31 + analyticsFromValue.hashCode()
        result = result * 31 + (trackId?.hashCode() ?: 0)
        result = result * 31 + socialCode
        result = result * 31 + locationId.hashCode()
        return result
    }

    override fun toString(): String =
        "Params(cookie=$cookie, analyticsFromValue=$analyticsFromValue, trackId=$trackId, socialCode=$socialCode, locationId=$locationId)"
}
