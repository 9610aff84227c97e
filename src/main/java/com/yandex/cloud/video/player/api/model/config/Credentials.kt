/*
 * Wraps an optional auth token in an immutable, serializable value that callers create through the
 * Builder. A token that is never set stays null. equals and hashCode look only at the token, and a
 * null token hashes to 0.
 */
package com.yandex.cloud.video.player.api.model.config

import kotlinx.serialization.Serializable

@Serializable
class Credentials
private constructor(
    public val authToken: String?,
) {
    public class Builder {

        public fun setAuthToken(authToken: String?): Builder = apply {
            this@Builder.authToken = authToken
        }
        public var authToken: String? = null

        public fun build(): Credentials = Credentials(authToken = authToken)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Credentials

        return authToken == other.authToken
    }

    override fun hashCode(): Int = authToken?.hashCode() ?: 0

    override fun toString(): String = "Credentials(authToken=$authToken)"

    public companion object {}
}
