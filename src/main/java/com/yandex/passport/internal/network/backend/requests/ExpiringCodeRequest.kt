/*
 * Plugs the expiring-code call into AbstractBackend. The dispatchers, the error-checking HTTP call
 * and the reporter pass straight to the base class together with the ExpiringCodeResponse
 * serializer, and only the request factory is kept here.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.AbstractBackend
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

/**
 * Posts MasterTokenParams and decodes the body with ExpiringCodeResponse.serializer(), which
 * AbstractBackend hands on as the result.
 */
internal class ExpiringCodeRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    private val requestFactory: ExpiringCodeRequestFactory
) : AbstractBackend<MasterTokenParams, ExpiringCodeResponse>(
    coroutineDispatchers = coroutineDispatchers,
    okHttpRequestUseCase = okHttpRequestUseCase,
    backendReporter = backendReporter,
    responseSerializer = ExpiringCodeResponse.serializer(),
) {
    /**
     * Returns the injected factory unchanged, so the endpoint and the request shape come entirely
     * from ExpiringCodeRequestFactory.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory

}
