package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.ResponseParser
import com.yandex.passport.internal.network.backend.ResultMapper
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

/**
 * Both the response transformer and the result transformer are injected, so this class only ties
 * them to the revocation's params and answer.
 */
internal class TransformingRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    responseTransformer: ResponseParser,
    resultTransformer: ResultMapper,
    private val requestFactory: CustomizableRequestFactory
) : BaseBackendRequest<Any?, Any?>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer
) {


    /**
     * The customizable factory decides the endpoint and how the params become an HTTP request.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory

}
