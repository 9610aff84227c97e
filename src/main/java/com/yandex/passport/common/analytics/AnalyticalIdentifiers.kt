/*
 * Pairs an optional device id with an optional uuid, and compares, hashes and prints instances by
 * those two values.
 */
package com.yandex.passport.common.analytics

import com.yandex.passport.common.value.DeviceId
import com.yandex.passport.common.value.Uuid

public class AnalyticalIdentifiers(
    public val deviceId: DeviceId?,
    public val uuid: Uuid?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticalIdentifiers) return false

        if (deviceId != other.deviceId) return false
        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode on a nullable receiver returns 0 for null, so an instance with both fields null
        // hashes to 31 * 0 + 0 = 0.
        var result = deviceId.hashCode()
        result = 31 * result + uuid.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnalyticalIdentifiers(" +
                "deviceId=${deviceId}, " +
                "uuid=${uuid}" +
                ")"
    }
}
