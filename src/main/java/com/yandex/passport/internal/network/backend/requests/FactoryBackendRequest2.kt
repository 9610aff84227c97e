package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import com.yandex.passport.internal.usecase.SmsCodeSendingResult

/**
 * Backend request that decodes a successful body as TokenResponse and an error body as
 * DefaultErrorResponse before passing the result to the given transformer (a code was sent, or the
 * number was already confirmed).
 */
class FactoryBackendRequest2(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    resultTransformer: RequestFactory3,
    private val requestFactory: RequestFactory4
) : BaseBackendRequest<Any?, SmsCodeSendingResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    ResponseTransformer(TokenResponse.serializer(), DefaultErrorResponse.serializer()),
    resultTransformer
) {

    /**
     * Always returns the injected factory, so the request shape comes entirely from
     * RequestFactory4.
     */
    override fun getRequestFactory(): BackendRequest {
        return requestFactory
    }
}
