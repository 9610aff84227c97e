package com.yandex.passport.internal.network.backend.requests

import app.logs.ResultTransformer
import exceptions.PassportExceptionConverter as ServiceHelper
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.internal.network.backend.DefaultResultTransformer
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

/**
 * The linkage check of two accounts: the answer is read as a [CheckLinkageResult] (the helpers the
 * component hands in are neither a parser nor a mapper, so they are not used for it).
 */
internal class TransformedBackendRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    responseTransformer: ServiceHelper,
    resultTransformer: ResultTransformer,
    private val requestFactory: ProfileExistsQuery
) : BaseBackendRequest<CheckLinkageParams, CheckLinkageResult>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = BackendResponseParser(CheckLinkageResult.serializer(), DefaultErrorResponse.serializer()),
    resultTransformer = DefaultResultTransformer()
) {
    /**
     * The ProfileExistsQuery is exposed as a plain BackendRequest, the same instance each time.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory
}
