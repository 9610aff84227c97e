package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import app.core4.ListenerRegistration

/**
 * A success body is parsed as TrackStatusResponse and an error body as DefaultErrorResponse, then
 * resultTransformer shapes the final value.
 */
internal class ResultBackendRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    resultTransformer: ResponseTransformer,
    override val requestFactory: ResultRequestFactory,
) : BaseBackendRequest(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    ListenerRegistration(
        TrackStatusResponse.serializer(),
        DefaultErrorResponse.serializer(),
    ),
    resultTransformer,
)
