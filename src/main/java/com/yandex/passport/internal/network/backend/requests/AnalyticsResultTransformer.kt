/*
 * Turns a backend NetworkResult into a Range and tracks one analytics event per outcome. A success
 * is read as DeviceCodeResult2, and its interval, expiry, codes and verification URL are copied
 * into the Range. An error is read as SingleErrorResponse, tracked with its error text and passed
 * to ErrorUtils.throwBackendError.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.ErrorResult
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkResult
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.entities.Range
import com.yandex.passport.internal.network.backend.ResultMapper
import com.yandex.passport.common.network.SingleErrorResponse
import errors.ErrorUtils

internal class AnalyticsResultTransformer(
    private val analyticsTracker: AnalyticsTrackerWrapper
) : ResultMapper {

    override fun transform(requestParams: Any?, networkResult: NetworkResult): Range {
        return when(networkResult) {
            is OkResult<*> -> {
                // SUCCESS is tracked before the response cast, so it is recorded even when the
                // response is not a DeviceCodeResult2 and the cast throws.
                analyticsTracker.track(AnalyticsEvent.SUCCESS, emptyMap())
                (networkResult.response as DeviceCodeResult2).run { Range(interval, expiresIn, deviceCode, userCode, verificationUrl) }
            }
            is ErrorResult<*> -> {
                val errorResult = networkResult.errorResponse as SingleErrorResponse
                analyticsTracker.track(AnalyticsEvent.ERROR, mapOf("success" to "0", "error" to errorResult.error.toString()))
                ErrorUtils.throwBackendError(errorResult.error)
            }
        }
    }
}
