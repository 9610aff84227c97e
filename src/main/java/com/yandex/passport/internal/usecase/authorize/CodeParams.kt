/*
 * Carries the inputs for exchanging an authorization code for a master token, with the environment
 * taken from the code holder rather than passed separately. Equality and hashing cover only the
 * four stored properties.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.credentials.Credentials2
import com.yandex.passport.internal.entities.ProfileHolder

// socialCode is accepted but not stored; it is always reported as 0.
internal class CodeParams(
    val code: ProfileHolder,
    val codeVerifier: String?,
    val credentialsProvider: Credentials2,
    override val analyticsFromValue: AnalyticsFromValue,
    socialCode: Int
) : AuthorizeParams {

    /**
     * A getter rather than a stored copy, so it always reflects the environment of the current
     * code object.
     */
    override val environment: Environment
        get() = code.environment

    /**
     * Fixed at 0, which is why equals and hashCode can leave it out.
     */
    override val locationId: Long = 0L

    /**
     * Compares the same four properties that hashCode mixes, so equal instances always produce
     * equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CodeParams) return false
        if (code != other.code) return false
        if (codeVerifier != other.codeVerifier) return false
        if (credentialsProvider != other.credentialsProvider) return false
        if (analyticsFromValue != other.analyticsFromValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = result * 31 + (codeVerifier?.hashCode() ?: 0)
        result = result * 31 + credentialsProvider.hashCode()
        result = result * 31 + analyticsFromValue.hashCode()
        return result * 31
    }

    override fun toString(): String =
        "Params(code=$code, codeVerifier=$codeVerifier, credentialsProvider=$credentialsProvider, analyticsFromValue=$analyticsFromValue, socialCode=0)"
}
