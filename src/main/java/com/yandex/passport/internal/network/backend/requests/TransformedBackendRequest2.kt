/*
 * Backend call with untyped params and result. It gives AbstractBackend a BindingContainer in the
 * slot where CountriesRequest passes a serializer, so response handling rests on that container.
 * The request comes from TransformedRequestFactory.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.AbstractBackend
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import transform.BindingContainer

internal class TransformedBackendRequest2(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    responseTransformer: BindingContainer,
    private val requestFactory: TransformedRequestFactory,
) : AbstractBackend<Any?, Any?>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
) {
    /**
     * Returns the injected factory unchanged.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory
}
