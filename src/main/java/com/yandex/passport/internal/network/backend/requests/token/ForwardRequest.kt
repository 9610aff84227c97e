/*
 * Sets up a backend call whose body is parsed with the ForwardResult and DefaultErrorResponse
 * serializers, then passed to the injected ResultMapper. BaseBackendRequest receives the
 * dispatchers, reporter and HTTP call by name and does the network, dispatching and reporting
 * work. This subclass only contributes the parser and the request factory.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.ResultMapper
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import com.yandex.passport.internal.network.backend.BackendResponseParser

internal class ForwardRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    resultTransformer: ResultMapper,
    private val requestFactory: ForwardRequestFactory
) : BaseBackendRequest<Any?, Any?>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = BackendResponseParser(ForwardResult.Companion.serializer(), DefaultErrorResponse.Companion.serializer()),
    resultTransformer = resultTransformer
) {
    /**
     * Returns the constructor-supplied ForwardRequestFactory, which the base class uses to build
     * the outgoing request.
     */
    override fun getRequestFactory(): BackendRequest {
        return requestFactory
    }
}
