package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response

/**
 * A backend call: the request factory builds the HTTP request from the params, the HTTP use case
 * sends it, the parser reads the answer (reported when it is an error) and the result transformer
 * makes the value. Every failure comes back as a failed [Result].
 */
abstract class BaseBackendRequest<P, R>(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val backendReporter: NetworkResultReporter,
    private val okHttpRequestUseCase: CoroutineUseCase<Request, Response>,
    private val responseTransformer: ResponseParser,
    private val resultTransformer: ResultMapper,
) {

    abstract fun getRequestFactory(): BackendRequest

    suspend operator fun invoke(params: P): Result<R> = execute(params)

    open suspend fun execute(params: P): Result<R> = runRequest(params)

    /** The call as a subclass runs it (by default: straight to the backend). */
    open suspend fun runRequest(params: P): Result<R> = performRequest(params)

    open suspend fun runRequestInternal(params: P): Result<R> = runRequest(params)

    suspend fun await(params: P): Result<R> = execute(params)

    open suspend fun executeRequest(params: P): Result<R> = performRequest(params)

    @Suppress("UNCHECKED_CAST")
    open suspend fun performRequest(params: P): Result<R> = withContext(coroutineDispatchers.io) {
        runCatching {
            val request = getRequestFactory().createRequest(params) as Request
            val response = okHttpRequestUseCase(request).getOrThrow()
            val networkResult = response.use { responseTransformer.parseResponse(it) }
            backendReporter.reportNetworkResult(networkResult)
            resultTransformer.transform(params, networkResult) as R
        }
    }

    companion object {
        suspend fun <P, R> fetchResult(request: BaseBackendRequest<P, R>, params: P): Result<R> =
            request.performRequest(params)
    }
}
