/*
 * Runs password authorization over BaseBackendRequest. BackendResponseParser parses the body as
 * RegisterPhonishResult or DefaultErrorResponse, and TrackIdResultTransformer turns that into an
 * AccountWithUserInfo. Both runRequest and executeTrackRequest end in one executeRequest call
 * followed by a ByPasswordStarted report for the request's track id.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.report.AuthorizationEvent
import com.yandex.passport.internal.report.ClientUidParam
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import com.yandex.passport.internal.report.reporters.UidEventReporter
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.internal.network.response.AccountWithUserInfo
import kotlin.Result

internal class TrackIdRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    resultTransformer: TrackIdResultTransformer,
    private val requestFactory: TrackIdRequestFactory,
    private val authorizationReporter: UidEventReporter
) : BaseBackendRequest<AuthorizeByPasswordRequestParams, AccountWithUserInfo>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = BackendResponseParser(RegisterPhonishResult.serializer(), DefaultErrorResponse.serializer()),
    resultTransformer = resultTransformer,
) {

    // Reports the start of the track whatever the outcome of the request.
    suspend fun executeTrackRequest(requestParams: AuthorizeByPasswordRequestParams): Result<AccountWithUserInfo> {
        // The request runs first, so its Result is already held when the report goes out.
        val result = executeRequest(requestParams)
        authorizationReporter.report(AuthorizationEvent.ByPasswordStarted, ClientUidParam(requestParams.trackId, 27))
        // The Result is returned exactly as executeRequest gave it, and the report does not change
        // it.
        return result
    }

    /**
     * Returns the injected TrackIdRequestFactory as the BackendRequest.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory

    /**
     * Routes through executeTrackRequest so that this entry point also sends the ByPasswordStarted
     * report.
     */
    override suspend fun runRequest(requestParams: AuthorizeByPasswordRequestParams): Result<AccountWithUserInfo> {
        return executeTrackRequest(requestParams)
    }

}

/** The password authorization under the name its use case gives it. */
internal typealias AuthorizeByPasswordRequest = TrackIdRequest
