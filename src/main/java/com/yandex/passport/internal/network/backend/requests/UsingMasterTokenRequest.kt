/*
 * Runs a request that needs the master token. The base class gets a parser for either
 * CompletionResult or the default error body, plus the default result transformer. execute does
 * not hit the network itself: it wraps performRequest in a RequestParams lambda and hands it to
 * UsingMasterTokenRequestUseCase.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import com.yandex.passport.internal.usecase.RequestParams
import com.yandex.passport.internal.usecase.UsingMasterTokenRequestUseCase
import kotlinx.coroutines.coroutineScope
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.internal.network.backend.DefaultResultTransformer

internal class UsingMasterTokenRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    private val requestFactory: UsingMasterTokenRequestFactory,
    private val usingMasterTokenRequestUseCase: UsingMasterTokenRequestUseCase
) : BaseBackendRequest<UsingMasterTokenParams, CompletionResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    BackendResponseParser(
        CompletionResult.serializer(),
        DefaultErrorResponse.serializer()
    ),
    DefaultResultTransformer()
) {
    /**
     * Returns the injected factory, which builds the HTTP request from UsingMasterTokenParams.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory

    // the actual request runs inside the master token use case
    override suspend fun execute(params: UsingMasterTokenParams): kotlin.Result<CompletionResult> {
        // The lambda is passed, not run, so performRequest runs only when the use case invokes it.
        // coroutineScope gives that run its own child scope.
        val requestParams = RequestParams(params) { coroutineScope { performRequest(params) } }
        // mapCatching turns a result of any other type into a failure holding a ClassCastException
        // instead of throwing it.
        return usingMasterTokenRequestUseCase(requestParams).mapCatching { it as CompletionResult }
    }

    suspend fun tryExecute(params: UsingMasterTokenParams): Any? {
        val requestParams = RequestParams(params) { coroutineScope { performRequest(params) } }
        // Unlike execute, returns the use case's result as it is, without the cast to
        // CompletionResult.
        return usingMasterTokenRequestUseCase(requestParams)
    }
}
