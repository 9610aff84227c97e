/*
 * Holds the player's tracking endpoint settings as a serializable, immutable value that callers
 * create through the top-level TrackingConfig function. That function runs the caller's lambda on
 * a fresh Builder and then calls build(). If the lambda leaves trackingUrlParams null, build()
 * supplies a TrackingUrlParams made from the private scheme, host and path constants. Equality and
 * hashing depend only on trackingUrlParams.
 */
package com.yandex.cloud.video.player.api.model.config.tracking

import kotlinx.serialization.Serializable

/**
 * Builder.build() uses these three constants only when no TrackingUrlParams was set.
 */
private const val cloudHost = "log.video.cloud.example"
private const val cloudPathSegments = "log"
private const val cloudScheme = "https"

@Serializable
class TrackingConfig private constructor(
    val trackingUrlParams: TrackingUrlParams
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TrackingConfig
        return trackingUrlParams == other.trackingUrlParams
    }

    override fun hashCode(): Int = trackingUrlParams.hashCode()

    override fun toString(): String = "TrackingConfig(trackingUrlParams=$trackingUrlParams)"

    class Builder internal constructor() {
        var trackingUrlParams: TrackingUrlParams? = null

        @JvmName("setTrackingUrlParams")
        fun trackingUrlParams(trackingUrlParams: TrackingUrlParams?) = apply {
            this.trackingUrlParams = trackingUrlParams
        }

        // Falls back to the default cloud tracking endpoint when no params were set
        fun build() = TrackingConfig(
            trackingUrlParams = trackingUrlParams ?: TrackingUrlParams(
                scheme = cloudScheme,
                host = cloudHost,
                pathSegments = cloudPathSegments
            ),
        )
    }
}

/**
 * Called with no lambda, this returns a config that points at the default endpoint.
 */
fun TrackingConfig(
    builderAction: TrackingConfig.Builder.() -> Unit = {},
): TrackingConfig = TrackingConfig.Builder().apply(builderAction).build()
