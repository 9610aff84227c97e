/*
 * Builds a backend call in the same way as CodeValueRequest. It parses a success body as
 * StatusResult2 and an error body as DefaultErrorResponse, StatusRequestFactory supplies the
 * request, and StatusResultTransformer maps the result.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

/**
 * Unlike CodeValueRequest, this passes the injected transformer straight to the base class, so any
 * exception it throws is not converted here.
 */
class StatusRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    resultTransformer: StatusResultTransformer,
    private val requestFactory: StatusRequestFactory
) : BaseBackendRequest<Any?, Any?>(coroutineDispatchers, backendReporter, okHttpRequestUseCase, BackendResponseParser(StatusResult2.serializer(), DefaultErrorResponse.Companion.serializer()), resultTransformer) {
    override fun getRequestFactory(): BackendRequest = requestFactory
}
