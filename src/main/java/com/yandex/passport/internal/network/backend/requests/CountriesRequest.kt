/*
 * Backend call whose response body is decoded with the CountriesResult serializer. The request
 * itself comes from an injected CountriesRequestFactory, and the dispatchers, reporter and
 * error-checking call are passed straight through to AbstractBackend.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.AbstractBackend
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

internal class CountriesRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    private val requestFactory: CountriesRequestFactory,
) : AbstractBackend<Any?, CountriesResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    CountriesResult.serializer()
) {
    /**
     * Returns the same injected factory on every call.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory
}
