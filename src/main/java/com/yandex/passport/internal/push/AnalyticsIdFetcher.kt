/*
 * Asks the registrar's analytics identifier provider for identifiers within a timeout, and wraps
 * any device id it returns as a DeviceId, or returns null.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.common.value.DeviceId

internal class AnalyticsIdFetcher(
    private val registrar: PushRegistrar,
) {

    suspend fun fetch(): DeviceId? {
        return registrar.analyticsIdentifiersProvider.getIdentifiersWithTimeout(J4.a_2.c(0, 5, 0, 11)).deviceId?.let { DeviceId(it) }
    }
}
