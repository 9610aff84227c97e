package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

/**
 * A backend request whose reply the given [RequestFactory3] variant both parses and maps, and whose
 * HTTP request the given [SuspendingBackendRequest] builds.
 */
internal class AdaptedBackendRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    parser: RequestFactory3,
    private val requestFactory: SuspendingBackendRequest,
) : BaseBackendRequest<Any?, Any?>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = parser,
    resultTransformer = parser,
) {
    override fun getRequestFactory(): BackendRequest = requestFactory
}
