package com.yandex.passport.internal.network.backend.requests

import app.logs.ResultTransformer
import exceptions.PassportExceptionConverter as ServiceHelper
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

/**
 * Backend pairing a response transformer with a result transformer; only the request factory is
 * held by this class, everything else is forwarded to BaseBackendRequest unchanged.
 */
internal class TransformedBackendRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    responseTransformer: ServiceHelper,
    resultTransformer: ResultTransformer,
    private val requestFactory: ProfileExistsQuery
) : BaseBackendRequest<Any?, Any?>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = responseTransformer,
    resultTransformer = resultTransformer
) {
    /**
     * The ProfileExistsQuery is exposed as a plain BackendRequest, the same instance each time.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory
}
