package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.DefaultResultTransformer
import com.yandex.passport.internal.report.diary.DiaryMethodStats
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import kotlinx.serialization.Serializable
import org.json.JSONArray
import org.json.JSONObject

/** What one diary upload sends: how often each method was called in the period. */
data class DiaryUploadParams(val environment: Environment2, val methods: List<DiaryMethodStats>)

@Serializable
data class DiaryUploadResponse(val status: String)

/** Sends the method diary's counts to the service. */
class DiaryUploadRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    private val requestFactory: Factory,
) : BaseBackendRequest<DiaryUploadParams, DiaryUploadResponse>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase,
    BackendResponseParser(DiaryUploadResponse.serializer(), DefaultErrorResponse.serializer()), DefaultResultTransformer(),
) {
    override fun getRequestFactory(): BackendRequest = requestFactory

    class Factory(private val requestCreator: BaseUrlRequestFactory, private val commonBackendQuery: CommonBackendQuery) : BackendRequest {
        override suspend fun execute(params: Any?): Any? {
            params as DiaryUploadParams
            val methods = JSONArray(params.methods.map { JSONObject().put("name", it.name).put("count", it.count) })
            val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
                setPath("/1/bundle/diary/upload/")
                addField("methods", methods.toString())
            }
            commonBackendQuery.query(builder)
            return builder.build()
        }
    }
}
