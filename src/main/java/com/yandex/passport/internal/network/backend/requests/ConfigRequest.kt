/*
 * Backend request that sends RequestParams2 and decodes the answer with StatusResult's serializer.
 * Dispatching, the checked HTTP call and result reporting are handed to AbstractBackend through
 * its constructor.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.AbstractBackend
import com.yandex.passport.internal.network.backend.StatusResult
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

internal class ConfigRequest(
        coroutineDispatchers: CoroutineDispatchers,
        okHttpRequestUseCase: ErrorCheckingCall,
        backendReporter: NetworkResultReporter,
        private val requestFactory: RequestFactory,
) : AbstractBackend<RequestParams2, StatusResult>(
        coroutineDispatchers = coroutineDispatchers,
        backendReporter = backendReporter,
        okHttpRequestUseCase = okHttpRequestUseCase,
        responseSerializer = StatusResult.serializer()
) {
    /**
     * Returns the injected factory itself, so every call uses the same BackendRequest instance.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory
}
