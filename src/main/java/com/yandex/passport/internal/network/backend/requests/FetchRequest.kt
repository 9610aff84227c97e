/*
 * Backend request that sends DisableAuthParams and decodes the answer as DisablePhonishResult,
 * using DisableAuthByXTokenBackend as its request factory. Dispatching, the checked call and
 * reporting are handed to AbstractBackend through its constructor.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.AbstractBackend
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

internal class FetchRequest(
        coroutineDispatchers: CoroutineDispatchers,
        okHttpRequestUseCase: ErrorCheckingCall,
        backendReporter: NetworkResultReporter,
        private val requestFactory: DisableAuthByXTokenBackend,
) : AbstractBackend<DisableAuthParams, DisablePhonishResult>(
        coroutineDispatchers = coroutineDispatchers,
        backendReporter = backendReporter,
        okHttpRequestUseCase = okHttpRequestUseCase,
        responseSerializer = DisablePhonishResult.serializer()
) {
    /**
     * Hands back the injected DisableAuthByXTokenBackend as the BackendRequest for every call.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory
}
