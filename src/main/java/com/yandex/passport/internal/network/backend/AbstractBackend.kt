/*
 * Gives backend request classes a base that passes the shared dispatchers, reporter and HTTP use
 * case to BaseBackendRequest. Each subclass then chooses its parameter and result types and how
 * responses are parsed.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import kotlinx.serialization.KSerializer
import okhttp3.Request
import okhttp3.Response

/**
 * Every subclass passes the same DefaultResultTransformer to the base request, so only the
 * dispatchers, reporter, request use case and response parser vary per backend.
 */
internal abstract class AbstractBackend<P, R>(
    coroutineDispatchers: CoroutineDispatchers,
    backendReporter: NetworkResultReporter,
    okHttpRequestUseCase: CoroutineUseCase<Request, Response>,
    responseTransformer: ResponseParser,
) : BaseBackendRequest<P, R>(coroutineDispatchers, backendReporter, okHttpRequestUseCase, responseTransformer, DefaultResultTransformer()) {

    /**
     * For the usual case a subclass passes only the success serializer. This constructor builds a
     * BackendResponseParser that pairs it with the DefaultErrorResponse serializer as the error
     * format.
     */
    constructor(
        coroutineDispatchers: CoroutineDispatchers,
        backendReporter: NetworkResultReporter,
        okHttpRequestUseCase: CoroutineUseCase<Request, Response>,
        responseSerializer: KSerializer<*>,
    ) : this(
        coroutineDispatchers,
        backendReporter,
        okHttpRequestUseCase,
        BackendResponseParser(responseSerializer, DefaultErrorResponse.serializer())
    )
}
