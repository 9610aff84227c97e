/*
 * Builds no request itself: it passes the dispatchers, reporter, error-checking call and response
 * parser to AbstractBackend, and supplies the injected RequestFactory as its request factory. Both
 * type parameters are Any?, so neither input nor result is typed here.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.AbstractBackend
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

internal class FactoryBackendRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    responseTransformer: ClockedResponseParser,
    private val requestFactory: RequestFactory,
) : AbstractBackend<Any?, Any?>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer
) {

    override fun getRequestFactory(): BackendRequest = requestFactory
}
