/*
 * Sets up a backend request: the injected BackendRequestBuilder builds it, a successful reply is
 * parsed into Result, and an error reply into DefaultErrorResponse. The parsed value then passes
 * through a DefaultResultTransformer. BaseBackendRequest does the running, dispatching and
 * reporting with the dispatchers, reporter and ErrorCheckingCall passed here.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.network.backend.DefaultResultTransformer

class FactoryBackendRequest3(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    private val requestFactory: BackendRequestBuilder,
) : BaseBackendRequest<FactoryBackendRequest3.Params, Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    BackendResponseParser(Result.serializer(), DefaultErrorResponse.serializer()),
    DefaultResultTransformer()
) {
    /**
     * Always returns the builder given to the constructor rather than creating one per call.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory

    /** The account whose web cookies are asked for. */
    data class Params(val environment: Environment2, val masterToken: MasterToken)
}
