/*
 * Describes a tracking URL as three strings, scheme, host and path segments, in a serializable
 * value that only its Builder can construct. The top-level TrackingUrlParams function seeds a
 * Builder with the three required strings. The optional lambda can then replace any of them
 * through the chainable setters before build() runs. Two values are equal when all three strings
 * match.
 */
package com.yandex.cloud.video.player.api.model.config.tracking

import kotlinx.serialization.Serializable

@Serializable
class TrackingUrlParams private constructor(
    val scheme: String,
    val host: String,
    val pathSegments: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TrackingUrlParams
        if (scheme != other.scheme) return false
        if (host != other.host) return false
        if (pathSegments != other.pathSegments) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with multiplier 31 in the same fields equals compares,
        // so equal values hash alike.
        var result = scheme.hashCode()
        result = 31 * result + host.hashCode()
        result = 31 * result + pathSegments.hashCode()
        return result
    }

    override fun toString(): String =
        "TrackingUrlParams(scheme='$scheme', host='$host', pathSegments='$pathSegments')"

    class Builder internal constructor(
        var scheme: String,
        var host: String,
        var pathSegments: String
    ) {

        @JvmName("setHost")
        fun host(host: String) = apply { this.host = host }

        @JvmName("setPathSegments")
        fun pathSegments(pathSegments: String) = apply { this.pathSegments = pathSegments }
        @JvmName("setScheme")
        fun scheme(scheme: String) = apply { this.scheme = scheme }

        fun build() = TrackingUrlParams(
            scheme = scheme,
            host = host,
            pathSegments = pathSegments,
        )
    }
}

fun TrackingUrlParams(
    scheme: String,
    host: String,
    pathSegments: String,
    builderAction: TrackingUrlParams.Builder.() -> Unit = {},
): TrackingUrlParams {
    // The lambda runs after the required arguments are stored, so any setter called inside it
    // overrides them.
    return TrackingUrlParams.Builder(scheme, host, pathSegments).apply(builderAction).build()
}
