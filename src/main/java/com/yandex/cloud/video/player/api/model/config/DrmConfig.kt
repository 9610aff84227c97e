/*
 * Holds DRM settings as an immutable, serializable value that can only be created through the
 * nested Builder, either directly or through the top-level DrmConfig function that takes a lambda.
 * The builder keeps every field nullable, so callers may set or clear any of them in any order.
 * build then replaces an unset flag with false and an unset cookie with an empty string, while
 * authToken stays null. equals and hashCode cover all three fields, so configs built with the same
 * settings compare as equal.
 */
package com.yandex.cloud.video.player.api.model.config

import kotlinx.serialization.Serializable

/**
 * Contains Digital Rights Management (DRM) configuration
 * @property enableDrmSessionForClearVideo If set, a DRM
 * session will be open for non-encrypted videos.
 *
 * @property authorizationCookie Authorization cookie value
 * @property authToken Authorization token for the requested authorization cookie
 */
@Serializable
class DrmConfig private constructor(
    val enableDrmSessionForClearVideo: Boolean,
    val authorizationCookie: String,
    val authToken: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as DrmConfig

        if (enableDrmSessionForClearVideo != other.enableDrmSessionForClearVideo) return false
        if (authorizationCookie != other.authorizationCookie) return false
        if (authToken != other.authToken) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual factor 31. A null authToken contributes 0, which
        // matches equals treating two null tokens as equal.
        var result = enableDrmSessionForClearVideo.hashCode()
        result = 31 * result + authorizationCookie.hashCode()
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DrmConfig(" +
                "enableDrmSessionForClearVideo=$enableDrmSessionForClearVideo, " +
                "authorizationCookie='$authorizationCookie', " +
                "authToken=$authToken" +
                ")"
    }

    /**
     * All three properties are public vars, so a builder lambda can assign them directly instead
     * of calling the setters.
     */
    class Builder () {
        var enableDrmSessionForClearVideo: Boolean? = null
        var authorizationCookie: String? = null
        var authToken: String? = null

        /**
         * Each setter returns this builder for chaining. Passing null resets the field to the
         * default that build applies.
         */
        fun setEnableDrmSessionForClearVideo(
            enableDrmSessionForClearVideo: Boolean?
        ) : Builder {
            this.enableDrmSessionForClearVideo = enableDrmSessionForClearVideo
            return this
        }

        fun setAuthorizationCookie(
            authorizationCookie: String?
        ) : Builder {
            this.authorizationCookie = authorizationCookie
            return this
        }

        fun setAuthToken(
            authToken: String?
        ) : Builder {
            this.authToken = authToken
            return this
        }

        /**
         * For example, Builder().setAuthToken("t").build() gives
         * enableDrmSessionForClearVideo=false, an empty authorizationCookie and authToken="t".
         */
        fun build(): DrmConfig {
            return DrmConfig(
                enableDrmSessionForClearVideo = enableDrmSessionForClearVideo
                    ?: false,
                authorizationCookie = authorizationCookie
                    ?: "",
                authToken = authToken
            )
        }
    }
}

/**
 * Runs builderAction on a fresh Builder and then builds, so DrmConfig {} yields the all-default
 * config.
 */
fun DrmConfig(builderAction: DrmConfig.Builder.() -> Unit = {}): DrmConfig {
    val builder = DrmConfig.Builder()
    builder.builderAction()
    return builder.build()
}
