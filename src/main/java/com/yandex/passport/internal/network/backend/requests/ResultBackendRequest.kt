/*
 * Backend call that takes untyped params and yields an untyped result. The response goes through a
 * parser built from the TrackStatusResponse and DefaultErrorResponse serializers and then through
 * the injected resultTransformer. The request comes from ResultRequestFactory.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.Environment2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import com.yandex.passport.internal.network.backend.BackendResponseParser

internal class ResultBackendRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    resultTransformer: ResponseTransformer,
    private val requestFactory: ResultRequestFactory,
) : BaseBackendRequest<Any?, Any?>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    BackendResponseParser(
        TrackStatusResponse.serializer(),
        DefaultErrorResponse.serializer(),
    ),
    resultTransformer,
) {
    /**
     * Hands back the injected factory unchanged.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory

    /** The track a magic link signs in (on the default environment). */
    data class Params(val trackId: String, val environment: Environment2 = Environment2.DEFAULT)
}
