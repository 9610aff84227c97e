/*
 * Fetches a track for a link-auth request by running a backend request inside a catching wrapper,
 * then replaces any failure with the exception produced by the mapper.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.link_auth.PollingSettings
import com.yandex.passport.internal.methods.LinkAuthRequest
import com.yandex.passport.internal.methods.MethodRequest
import com.yandex.passport.internal.network.backend.requests.ResultBackendRequest
import com.yandex.passport.internal.report.reporters.FeatureFlagReporter
import coroutines.UrlCommand.runBlockingForResult as runBlockingCatching
import exceptions.PassportExceptionConverter as ExceptionMapper

internal class GetTrackFromMagicPerformer(
    private val getTrackFromMagicRequest: ResultBackendRequest,
    private val exceptionMapper: ExceptionMapper,
    private val pollingStorage: PollingSettings,
    private val reporter: FeatureFlagReporter
) : Performer<MethodRequest, Any?> {

    override fun perform(request: MethodRequest): Result<Any?> {
        // This cast throws for any request that is not a LinkAuthRequest, so callers must pass
        // only that type.
        request as LinkAuthRequest
        // The wrapper yields a Result, so a backend error arrives as a failure value instead of
        // being thrown here.
        val result = runBlockingCatching {
            getTrackFromMagicRequest(
                params = ResultBackendRequest.Params(
                    trackId = request.trackId
                )
            )
        }

        // Failures are replaced by the mapped exception
        return result.recoverCatching { throw exceptionMapper.wrapTrackException(it) }
    }
}
