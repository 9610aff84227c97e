/*
 * Binds a token request factory to the shared backend request pipeline, with untyped Any?
 * parameters and result, and hands everything else to the base class.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.ResultMapper
import com.yandex.passport.internal.network.backend.requests.ResponseTransformer
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

/**
 * The dispatchers, HTTP call, reporter and transformers go to the base class, where the reporter
 * comes before the HTTP call.
 */
internal class TokenRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    responseTransformer: ResponseTransformer,
    resultTransformer: ResultMapper,
    private val requestFactory: TokenRequestFactory
) : BaseBackendRequest<Any?, Any?>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer
) {
    /**
     * Returns the injected factory unchanged on each call, so TokenRequestFactory decides which
     * request is built.
     */
    override fun getRequestFactory(): BackendRequest {
        return requestFactory
    }
}
