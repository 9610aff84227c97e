/*
 * Wires a backend call taking OtpRequestParams and decoding replies with the OtpResult serializer.
 * The dispatchers, reporter and error-checking call are handed unchanged to AbstractBackend.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.AbstractBackend
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

internal class OtpRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    private val requestFactory: OtpRequestFactory,
) : AbstractBackend<OtpRequestParams, OtpResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    OtpResult.serializer()
) {
    /**
     * Building the request is delegated wholly to the injected OtpRequestFactory.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory
}
