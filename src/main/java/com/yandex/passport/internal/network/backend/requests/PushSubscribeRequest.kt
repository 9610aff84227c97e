/*
 * Subscribes an account to pushes. PushSubscribeRequest gives the base class a parser that reads
 * DiaryUploadResponse bodies and DefaultErrorResponse errors. Its nested Factory builds the form
 * request from PushSubscribeParams, with the master token in the Authorization header and the push
 * token and package name as form fields.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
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
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

/** Subscribes the account (by its master token) to the SDK's pushes sent to the push token. */
data class PushSubscribeParams(val environment: Environment2, val masterToken: MasterToken, val pushToken: String, val packageName: String)

/**
 * Results pass through DefaultResultTransformer, so callers get the parsed DiaryUploadResponse
 * itself.
 */
class PushSubscribeRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    private val requestFactory: Factory,
) : BaseBackendRequest<PushSubscribeParams, DiaryUploadResponse>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase,
    BackendResponseParser(DiaryUploadResponse.serializer(), DefaultErrorResponse.serializer()), DefaultResultTransformer(),
) {
    /**
     * Hands the base class the nested Factory injected at construction.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory

    /**
     * Builds the subscribe form with CommonBackendQuery, the same way this package's other request
     * factories do.
     */
    class Factory(private val requestCreator: BaseUrlRequestFactory, private val commonBackendQuery: CommonBackendQuery) : BackendRequest {
        override suspend fun execute(params: Any?): Any? {
            // Any params that are not PushSubscribeParams fail this cast.
            params as PushSubscribeParams
            // Null is passed to buildRequestConfig, so only the environment takes part in choosing
            // the base URL.
            val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
                setPath("/1/bundle/push/subscribe/")
                addHeader("Authorization", "OAuth ${params.masterToken.getNonNullValue()}")
                addField("push_token", params.pushToken)
                // The app is identified to the backend by the package name in the app_id field.
                addField("app_id", params.packageName)
            }
            // Runs before build(), so the shared query is part of the returned request.
            commonBackendQuery.query(builder)
            return builder.build()
        }
    }
}
