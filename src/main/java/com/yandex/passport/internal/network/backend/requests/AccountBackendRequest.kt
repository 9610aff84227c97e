/*
 * Configures a backend request that decodes the response body as a CodeByCookieResult on success
 * or a DefaultErrorResponse on error. Dispatching, the HTTP call, reporting and result mapping all
 * use the collaborators injected into BaseBackendRequest, and outgoing requests come from the
 * supplied AccountRequestFactory.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.ResultMapper
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

internal class AccountBackendRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    resultTransformer: ResultMapper,
    private val requestFactory: AccountRequestFactory,
) : BaseBackendRequest<Any?, Any?>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = BackendResponseParser(CodeByCookieResult.serializer(), DefaultErrorResponse.serializer()),
    resultTransformer = resultTransformer
) {
    /**
     * Returns the injected factory unchanged, so request construction depends entirely on the
     * AccountRequestFactory the caller passes in.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory
}
