package com.yandex.passport.internal.network.backend.requests

import app.core4.BackendResultSerializer
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

/**
 * The result type is fixed to PhoneValidationResult. Successful bodies decode with its serializer
 * and error bodies with DefaultErrorResponse. Note that BaseBackendRequest takes the reporter
 * second and the call third, so the constructor's order differs.
 */
internal class SerializedBackendRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    resultTransformer: ResponseTransformer,
    override val requestFactory: SerializedRequestFactory
) : BaseBackendRequest<PhoneValidationResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    BackendResultSerializer(PhoneValidationResult.serializer(), DefaultErrorResponse.serializer()),
    resultTransformer
)
