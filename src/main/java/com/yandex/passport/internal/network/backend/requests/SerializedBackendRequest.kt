/*
 * Backend request fixed to phone validation: it passes the dispatchers, reporter, error-checking
 * call and result transformer to BaseBackendRequest, and builds requests through the injected
 * SerializedRequestFactory. The response parser is created here, so success bodies decode as
 * PhoneValidationResult and error bodies as DefaultErrorResponse. The input type stays Any?.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

internal class SerializedBackendRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    resultTransformer: ResponseTransformer,
    private val requestFactory: SerializedRequestFactory,
) : BaseBackendRequest<Any?, PhoneValidationResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    BackendResponseParser(PhoneValidationResult.serializer(), DefaultErrorResponse.serializer()),
    resultTransformer
) {
    override fun getRequestFactory(): BackendRequest = requestFactory
}
