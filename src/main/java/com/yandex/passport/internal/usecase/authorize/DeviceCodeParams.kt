/*
 * Carries a device code and its environment for a device-code token exchange. The analytics
 * source, location id and socialCode are fixed constants.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue

internal class DeviceCodeParams(
    override val environment: Environment,
    val deviceCode: String
) : AuthorizeParams {

    /**
     * Always DEVICE_CODE; callers cannot choose another source for this flow.
     */
    override val analyticsFromValue: AnalyticsFromValue = AnalyticsFromValue.DEVICE_CODE

    override val locationId: Long = 0L

    val socialCode: Int = 0

    /**
     * Only deviceCode, environment and the constant socialCode are compared. analyticsFromValue
     * and locationId are identical across all instances anyway.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceCodeParams) return false
        if (deviceCode != other.deviceCode) return false
        if (environment != other.environment) return false
        return socialCode == other.socialCode
    }

    override fun hashCode(): Int {
        var result = deviceCode.hashCode()
        result = result * 31 + environment.hashCode()
        result = result * 31 + socialCode
        return result
    }

    override fun toString(): String =
        "Params(deviceCode=$deviceCode, environment=$environment, socialCode=$socialCode)"
}
