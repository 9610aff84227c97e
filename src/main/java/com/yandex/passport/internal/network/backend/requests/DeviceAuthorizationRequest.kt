package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.DefaultResultTransformer
import com.yandex.passport.internal.network.backend.MasterTokenHolder
import com.yandex.passport.internal.network.backend.StatusResult
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import com.yandex.passport.internal.usecase.RequestParams
import com.yandex.passport.internal.usecase.UsingMasterTokenRequestUseCase

/**
 * What a device is authorized with: the code the device shows (for the client it names, or the
 * SDK's own when none), signed in as the account whose master token this is.
 */
internal data class DeviceAuthorizationParams(
    override val masterToken: MasterToken,
    val environment: Environment2,
    val code: String,
    val clientId: String?,
    val clientSecret: String?,
) : MasterTokenHolder

/**
 * Authorizes the device that shows a device code (one asked for by the device code request) as the
 * account; it runs only with a usable master token. The answer carries only its status.
 */
internal class DeviceAuthorizationRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    private val requestFactory: DeviceAuthorizationRequestFactory,
    private val usingMasterTokenRequestUseCase: UsingMasterTokenRequestUseCase,
) : BaseBackendRequest<DeviceAuthorizationParams, StatusResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    BackendResponseParser(StatusResult.serializer(), DefaultErrorResponse.serializer()),
    DefaultResultTransformer(),
) {
    override fun getRequestFactory(): BackendRequest = requestFactory

    override suspend fun execute(params: DeviceAuthorizationParams): kotlin.Result<StatusResult> =
        usingMasterTokenRequestUseCase(RequestParams(params) { performRequest(params) }).mapCatching { it as StatusResult }
}
