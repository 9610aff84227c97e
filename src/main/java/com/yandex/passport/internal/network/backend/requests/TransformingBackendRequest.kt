/*
 * Runs a backend request through BaseBackendRequest, which receives the response and analytics
 * result transformers, and then reports the outcome. Execute waits for the base result and passes
 * that same Result, success or failure, to NetworkResultReporter with the tag
 * TRANSFORMING_REQUEST. It then returns the Result unchanged, so the report happens only after the
 * call completes. The injected TransformingBackendRequestFactory supplies the request to send.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.report.BackendReportEvent
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import kotlin.Result

internal class TransformingBackendRequest<T>(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    private val backendReporter: NetworkResultReporter,
    responseTransformer: TransformingBackendResponseTransformer,
    resultTransformer: AnalyticsResultTransformer,
    private val requestFactory: TransformingBackendRequestFactory,
) : BaseBackendRequest<Any?, T>(coroutineDispatchers, backendReporter, okHttpRequestUseCase, responseTransformer, resultTransformer) {

    override suspend fun execute(requestParams: Any?): Result<T> {
        val result = super.execute(requestParams)
        backendReporter.reportEventResult(result, BackendReportEvent.TRANSFORMING_REQUEST)
        return result
    }

    override fun getRequestFactory(): BackendRequest = requestFactory
}
