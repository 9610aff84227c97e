/*
 * Describes the settings a video player needs at start-up as an immutable, serializable value.
 * Code outside the class gets instances through the nested Builder, which takes
 * usePlayerInitThread up front and lets the five sub-configs be set or left null. Build then
 * replaces each null with a default-built instance, so no property of a built config is null.
 * Equality, hashing and text output are written by hand over all six properties.
 */
package com.yandex.cloud.video.player.api.model.config

import com.yandex.cloud.video.player.api.model.config.tracking.TrackingConfig
import kotlinx.serialization.Serializable

@Serializable
class PlayerInitConfig private constructor(
    val usePlayerInitThread: Boolean,
    val audioConfig: AudioConfig,
    val drmConfig: DrmConfig,
    val deviceInfoConfig: DeviceInfoConfig,
    val trackingConfig: TrackingConfig,
    val credentials: Credentials,
) {
    /**
     * Mutable and chainable: every setter returns this builder, so calls can be strung together
     * before build.
     */
    class Builder(
        var usePlayerInitThread: Boolean,
    ) {
        /**
         * Null means the default is used at build time, so passing null to a setter restores the
         * default.
         */
        var audioConfig: AudioConfig? = null
        var drmConfig: DrmConfig? = null
        var deviceInfoConfig: DeviceInfoConfig? = null
        var trackingConfig: TrackingConfig? = null
        var credentials: Credentials? = null

        fun setUsePlayerInitThread(usePlayerInitThread: Boolean) =
            apply { this.usePlayerInitThread = usePlayerInitThread }

        fun setAudioConfig(audioConfig: AudioConfig?) = apply { this.audioConfig = audioConfig }

        fun setDrmConfig(drmConfig: DrmConfig?) = apply { this.drmConfig = drmConfig }

        fun setDeviceInfoConfig(deviceInfoConfig: DeviceInfoConfig?) =
            apply { this.deviceInfoConfig = deviceInfoConfig }

        fun setTrackingConfig(trackingConfig: TrackingConfig?) =
            apply { this.trackingConfig = trackingConfig }

        fun setCredentials(credentials: Credentials?) = apply { this.credentials = credentials }

        // Unset configs fall back to their default-built instances.
        fun build(): PlayerInitConfig {
            // Each call creates a new config, so one builder can produce several.
            return PlayerInitConfig(
                usePlayerInitThread = usePlayerInitThread,
                audioConfig = audioConfig ?: AudioConfig(),
                drmConfig = drmConfig ?: DrmConfig(),
                deviceInfoConfig = deviceInfoConfig ?: DeviceInfoConfig(),
                trackingConfig = trackingConfig ?: TrackingConfig(),
                credentials = credentials ?: Credentials()
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, then compares the fields one by one using each
        // sub-config's own equals.
        if (javaClass != other?.javaClass) return false

        other as PlayerInitConfig

        if (usePlayerInitThread != other.usePlayerInitThread) return false
        if (audioConfig != other.audioConfig) return false
        if (drmConfig != other.drmConfig) return false
        if (deviceInfoConfig != other.deviceInfoConfig) return false
        if (trackingConfig != other.trackingConfig) return false
        if (credentials != other.credentials) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same six fields as equals, so equal configs hash alike. For example, false
        // hashes to 1237, and each later step is 31 times the running value plus the next field's
        // hash.
        var result = usePlayerInitThread.hashCode()
        result = 31 * result + audioConfig.hashCode()
        result = 31 * result + drmConfig.hashCode()
        result = 31 * result + deviceInfoConfig.hashCode()
        result = 31 * result + trackingConfig.hashCode()
        result = 31 * result + credentials.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayerInitConfig(usePlayerInitThread=$usePlayerInitThread, audioConfig=$audioConfig, drmConfig=$drmConfig, deviceInfoConfig=$deviceInfoConfig, trackingConfig=$trackingConfig, credentials=$credentials)"
    }
}
