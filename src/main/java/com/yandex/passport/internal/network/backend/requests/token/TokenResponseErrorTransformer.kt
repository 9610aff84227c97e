package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BackendErrorResponse
import com.yandex.passport.common.network.ErrorResult
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkResult
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.network.backend.ResultMapper
import com.yandex.passport.internal.network.exception.InvalidGrantException
import errors.ErrorUtils

/**
 * Transforms the backend result of the master token by cookie request to [MasterToken]
 *
 * this follow a short sequence of steps:
 *  - if any backend error is `invalid_grant` or `sessionid_invalid`, we throw [InvalidGrantException]
 *  - otherwise the top-level error, or else the first listed error, is thrown via
 *  [ErrorUtils.throwBackendError]
 *  - [MasterToken] is built from a successful response; an empty or "-" token becomes null
 */
internal class TokenResponseErrorTransformer(
    private val appAnalyticsTracker: AnalyticsTrackerWrapper
) : ResultMapper {
    /**
     * Every call is tracked as MASTER_TOKEN_BY_COOKIE before the result is inspected, whether it
     * succeeded or failed.
     */
    override fun transform(params: Any?, result: NetworkResult): MasterToken {
        appAnalyticsTracker.track(AnalyticsEvent.MASTER_TOKEN_BY_COOKIE, emptyMap())
        return when (result) {
            is ErrorResult<*> -> {
                val errorResponse = result.errorResponse as BackendErrorResponse

                // Grant and session errors are checked across the whole list first, so they win
                // over a different top-level error.
                errorResponse.errors.forEach { backendError ->
                    when (backendError) {
                        BackendError.INVALID_GRANT,
                        BackendError.SESSIONID_INVALID ->
                            throw InvalidGrantException(errorResponse.errors.toString(), errorResponse.message)
                        else -> {
                            // do nothing
                        }
                    }
                }

                // The top-level error takes priority over the listed errors when both are present.
                val serverError = errorResponse.error
                if (serverError != null) {
                    ErrorUtils.throwBackendError(serverError)
                }

                // Reached only when error is null; only the first listed error is thrown and the
                // rest are dropped.
                val firstError = errorResponse.errors.firstOrNull()
                if (firstError != null) {
                    ErrorUtils.throwBackendError(firstError)
                }

                // Reached only when error is null and the errors list is empty.
                error("Internal error: Can't throw exception for error list ${errorResponse.errors}")
            }
            is OkResult<*> -> {
                val value = result.response as MasterTokenByCookieResult
                // Both "" and "-" count as no token, so MasterToken gets null rather than a
                // placeholder string.
                val token = if (value.accessToken.isNotEmpty() && value.accessToken != "-") {
                    value.accessToken
                } else {
                    null
                }
                return MasterToken(token)
            }
        }
    }
}
