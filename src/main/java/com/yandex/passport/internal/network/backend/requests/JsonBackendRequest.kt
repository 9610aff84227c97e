package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.AbstractBackend
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

/**
 * Decodes the response body with SuggestedLanguageResult.serializer(); unlike TransformingBackendRequest
 * it adds no transformers and no result report of its own.
 */
internal class JsonBackendRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    private val requestFactory: JsonBackendRequestFactory,
) : AbstractBackend<Any?, SuggestedLanguageResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SuggestedLanguageResult.serializer(),
) {
    override fun getRequestFactory(): BackendRequest = requestFactory
}
