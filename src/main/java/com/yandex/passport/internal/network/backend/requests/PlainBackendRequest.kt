/*
 * Wires a backend request on AbstractBackend from the injected dispatchers, HTTP call and
 * reporter, with an AppEventHandler supplied as the response transformer and no result transformer
 * argument. Requests are built from the supplied PlainRequestFactory.
 */
package com.yandex.passport.internal.network.backend.requests

import app.bridge.AppEventHandler
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.AbstractBackend
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

internal class PlainBackendRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    responseTransformer: AppEventHandler,
    private val requestFactory: PlainRequestFactory,
) : AbstractBackend<Any?, Any?>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = responseTransformer,
) {
    /**
     * Returns the injected factory as it was given.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory
}
