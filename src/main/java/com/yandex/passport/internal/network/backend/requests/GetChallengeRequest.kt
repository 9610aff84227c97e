package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.common.network.UrlRequestBuilder
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.AbstractBackend
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The account a challenge is asked about, signed by its master token. */
data class GetChallengeParams(
    val environment: Environment2,
    val masterToken: MasterToken,
    val uid: Uid2,
)

/** Whether the service asks for a challenge before the action on the account goes on. */
@Serializable
data class GetChallengeResult(
    @SerialName("status") val status: String,
    @SerialName("challenge_required") val challengeRequired: Boolean = false,
)

/** Builds the GET of the account's challenge state on its environment's host. */
class GetChallengeRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        params as GetChallengeParams
        val builder = UrlRequestBuilder(requestCreator.buildRequestConfig(params.environment, params.uid.value).baseUrl as String).apply {
            setPath("/1/bundle/challenge/get/")
            addHeader("Authorization", "OAuth ${params.masterToken.getNonNullValue()}")
            addQueryParameter("uid", params.uid.value.toString())
        }
        commonBackendQuery.query(builder)
        return builder.build()
    }
}

/** The challenge request factory under the name the component's factory builds it by. */
typealias BackendCallFactory = GetChallengeRequestFactory

internal class GetChallengeRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    private val requestFactory: GetChallengeRequestFactory,
) : AbstractBackend<GetChallengeParams, GetChallengeResult>(
    coroutineDispatchers = coroutineDispatchers,
    okHttpRequestUseCase = okHttpRequestUseCase,
    backendReporter = backendReporter,
    responseSerializer = GetChallengeResult.serializer(),
) {
    override fun getRequestFactory(): BackendRequest = requestFactory
}
