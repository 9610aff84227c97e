package com.yandex.passport.internal.network.backend

import binding.BindingContainer
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import kotlinx.serialization.KSerializer
import app.core4.ListenerRegistration
import usecase.CoroutineUseCase

/**
 * Every subclass passes the same BindingContainer(28) to the base request, so only the
 * dispatchers, reporter, request use case and response parser vary per backend.
 */
internal abstract class AbstractBackend(
    coroutineDispatchers: CoroutineDispatchers,
    backendReporter: NetworkResultReporter,
    okHttpRequestUseCase: CoroutineUseCase,
    responseTransformer: ResponseParser,
) : BaseBackendRequest(coroutineDispatchers, backendReporter, okHttpRequestUseCase, responseTransformer, BindingContainer(28)) {

    /**
     * Convenience form for backends that only know their success serializer; errors are always
     * parsed with DefaultErrorResponse.serializer().
     */
    constructor(
        coroutineDispatchers: CoroutineDispatchers,
        backendReporter: NetworkResultReporter,
        okHttpRequestUseCase: CoroutineUseCase,
        responseSerializer: KSerializer<*>,
    ) : this(
        coroutineDispatchers,
        backendReporter,
        okHttpRequestUseCase,
        ListenerRegistration(responseSerializer, DefaultErrorResponse.serializer())
    )
}
