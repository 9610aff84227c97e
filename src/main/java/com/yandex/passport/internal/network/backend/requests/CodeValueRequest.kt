/*
 * Sets up a backend call on top of BaseBackendRequest that parses a success body as
 * CodeValueResponse and an error body as DefaultErrorResponse. The injected
 * CodeValueRequestFactory supplies the request to send, and the mapper turns the parsed result
 * into the returned value.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendResponseParser
import exceptions.PassportExceptionConverter as ServiceHelper
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.DefaultResultTransformer
import com.yandex.passport.internal.network.backend.ResultMapper
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

/**
 * The mapper hands the work to a new DefaultResultTransformer each time. Any Exception it throws,
 * of whatever kind, goes through wrapTrackException, and the converted exception is thrown in its
 * place.
 */
class CodeValueRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    resultTransformer: ServiceHelper,
    private val requestFactory: CodeValueRequestFactory
) : BaseBackendRequest<Any?, Any?>(coroutineDispatchers, backendReporter, okHttpUseCase, BackendResponseParser(CodeValueResponse.serializer(), DefaultErrorResponse.Companion.serializer()),
    // An error answer is thrown as the exception the converter makes of it.
    ResultMapper { params, result -> try { DefaultResultTransformer().transform(params, result) } catch (e: Exception) { throw resultTransformer.wrapTrackException(e) } }
) {
    override fun getRequestFactory(): BackendRequest = requestFactory
}
