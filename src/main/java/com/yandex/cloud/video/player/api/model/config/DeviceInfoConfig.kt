/*
 * Wraps an optional device identifier in an immutable, serializable value that callers create
 * through the Builder. An unset identifier stays null rather than taking a default. Equality and
 * hashing depend on the identifier alone, with null hashing to 0.
 */
package com.yandex.cloud.video.player.api.model.config

import kotlinx.serialization.Serializable

@Serializable
class DeviceInfoConfig
private constructor(
    public val deviceId: String?,
) {
    public class Builder {

        public fun setDeviceId(deviceId: String?): Builder = apply {
            this@Builder.deviceId = deviceId
        }
        public var deviceId: String? = null

        public fun build(): DeviceInfoConfig = DeviceInfoConfig(deviceId = deviceId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeviceInfoConfig

        return deviceId == other.deviceId
    }

    override fun hashCode(): Int = deviceId?.hashCode() ?: 0

    override fun toString(): String = "DeviceInfoConfig(deviceId=$deviceId)"

    public companion object {}
}
