/*
 * Wires a track-payload read into BaseBackendRequest. The parser and mapper given to the
 * constructor are passed to the base class unchanged, and the injected TrackGetBackendRequest
 * becomes the request factory. TrackRequestParams is the input type and TrackPayloadResponse the
 * result type.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.ResponseParser
import com.yandex.passport.internal.network.backend.ResultMapper
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

/**
 * Reads a track's payload: the track request of the given params, its answer read by
 * [responseTransformer] and made a [TrackPayloadResponse] by [resultTransformer].
 */
internal class GetTrackPayloadRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    responseTransformer: ResponseParser,
    resultTransformer: ResultMapper,
    private val requestFactory: TrackGetBackendRequest,
) : BaseBackendRequest<TrackRequestParams, TrackPayloadResponse>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = responseTransformer,
    resultTransformer = resultTransformer,
) {
    /**
     * The base class asks this override for its request builder, so this request builds whatever
     * TrackGetBackendRequest builds from the params.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory
}
