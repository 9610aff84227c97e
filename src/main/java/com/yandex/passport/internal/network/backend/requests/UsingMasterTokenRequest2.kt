/*
 * Sends a backend request through UsingMasterTokenRequestUseCase rather than directly. runRequest
 * and runRequestInternal both wrap performRequest in a lambda inside RequestParams, hand it to the
 * use case, and cast the mapped value to UserInfoResult. The constructor passes the dispatchers,
 * reporter, HTTP call and the two transformers to BaseBackendRequest. getRequestFactory exposes
 * the injected RequestFactory5.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import com.yandex.passport.internal.usecase.RequestParams
import com.yandex.passport.internal.usecase.UsingMasterTokenRequestUseCase

class UsingMasterTokenRequest2(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    responseTransformer: ClockAwareResponseParser,
    resultTransformer: DisableAuthResultTransformer,
    @JvmField val requestFactory: RequestFactory5,
    @JvmField val usingMasterTokenRequestUseCase: UsingMasterTokenRequestUseCase,
) : BaseBackendRequest<DisableAuthRequestParams, UserInfoResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer
) {
    /**
     * Returns the injected factory as is, so RequestFactory5 must itself be a BackendRequest.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory
    /**
     * Both entry points run the same path, so a call through either one sends its request only
     * when the use case invokes the lambda.
     */
    override suspend fun runRequestInternal(params: DisableAuthRequestParams) =
        usingMasterTokenRequestUseCase.execute(RequestParams(params) {
                // Captures params, so the request goes out with the same arguments the caller
                // passed in.
                performRequest(params)
        }).map { it as UserInfoResult }
    override suspend fun runRequest(params: DisableAuthRequestParams) =
        usingMasterTokenRequestUseCase.execute(RequestParams(params) {
                performRequest(params)
        }).map { it as UserInfoResult }
}
