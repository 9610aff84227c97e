/*
 * Writes a fixed set of query parameters onto a UrlRequestBuilder. executeRequest, applyTo and
 * appendCommonParams only forward to query, so every entry point adds the same parameters in the
 * same order.
 */
package com.yandex.passport.internal.network

import android.os.Build
import com.yandex.passport.common.Clock
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.network.UrlRequestBuilder

/**
 * Adds the query parameters every backend request carries: the device's analytics ids, the
 * application and the platform.
 */
class CommonBackendQuery(
    private val analyticalIdentifiersProvider: AnalyticalIdentifiersProvider,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
    private val clock: Clock,
) {

    suspend fun query(builder: UrlRequestBuilder) {
        // The identifier lookup is given IDENTIFIERS_TIMEOUT_MILLIS, 1000 ms. device_id and uuid
        // are nullable, and a null value is passed to addQueryParameter as it is.
        val identifiers = analyticalIdentifiersProvider.getIdentifiersWithTimeout(IDENTIFIERS_TIMEOUT_MILLIS)
        builder.addQueryParameter("device_id", identifiers.deviceId?.value)
        builder.addQueryParameter("uuid", identifiers.uuid?.value)
        builder.addQueryParameter("app_id", applicationDetailsProvider.packageName)
        builder.addQueryParameter("app_platform", ClientParamProvider.PLATFORM_PARAM().toString())
        builder.addQueryParameter("am_version_name", ClientParamProvider.VERSION_PARAM().toString())
        // Manufacturer and model come from android.os.Build, so they describe the device the code
        // runs on.
        builder.addQueryParameter("manufacturer", Build.MANUFACTURER)
        builder.addQueryParameter("model", Build.MODEL)
    }

    suspend fun executeRequest(builder: UrlRequestBuilder) = query(builder)

    suspend fun applyTo(builder: UrlRequestBuilder) = query(builder)

    suspend fun appendCommonParams(builder: UrlRequestBuilder) = query(builder)

    private companion object {
        const val IDENTIFIERS_TIMEOUT_MILLIS = 1000L
    }
}
