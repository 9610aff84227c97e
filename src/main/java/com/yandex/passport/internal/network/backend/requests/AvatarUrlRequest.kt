/*
 * Wires a backend call taking AvatarUrlRequestParams and decoding replies with the AvatarUrlResult
 * serializer. The dispatchers, reporter and error-checking call pass straight through to
 * AbstractBackend.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.AbstractBackend
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

internal class AvatarUrlRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    private val requestFactory: AvatarUrlRequestFactory,
) : AbstractBackend<AvatarUrlRequestParams, AvatarUrlResult>(
    coroutineDispatchers, backendReporter,
    okHttpRequestUseCase,
    AvatarUrlResult.serializer()
) {
    /**
     * Returns the injected factory itself, so building the request is left entirely to
     * AvatarUrlRequestFactory.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory
}
