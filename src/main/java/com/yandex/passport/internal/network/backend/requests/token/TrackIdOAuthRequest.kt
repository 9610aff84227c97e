/*
 * Sets up a backend call that parses the body with the TrackIdOAuthResult and DefaultErrorResponse
 * serializers and hands the parsed value to a ResponseTransformer. Apart from these types it
 * mirrors ForwardRequest, and all network, dispatching and reporting work stays in
 * BaseBackendRequest.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.requests.ResponseTransformer
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import com.yandex.passport.internal.network.backend.BackendResponseParser

internal class TrackIdOAuthRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    resultTransformer: ResponseTransformer,
    private val requestFactory: TrackIdOAuthRequestFactory
) : BaseBackendRequest<Any?, Any?>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = BackendResponseParser(TrackIdOAuthResult.Companion.serializer(), DefaultErrorResponse.Companion.serializer()),
    resultTransformer = resultTransformer
) {
    /**
     * Returns the constructor-supplied TrackIdOAuthRequestFactory, which the base class uses to
     * build the outgoing request.
     */
    override fun getRequestFactory(): BackendRequest {
        return requestFactory
    }
}
