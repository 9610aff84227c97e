/*
 * Backend call for the profile endpoint that decodes replies as StatusResult. Callers use
 * sendRequest as the typed entry point: it packs an environment and a uid into
 * ProfileRequestParams and runs them through AbstractBackend's execute.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.Environment
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.network.backend.AbstractBackend
import com.yandex.passport.internal.network.backend.StatusResult
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

internal class ProfileRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    private val requestFactory: ProfileRequestFactory,
) : AbstractBackend<ProfileRequestParams, StatusResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    StatusResult.serializer()
) {

    /**
     * The return type is written as kotlin.Result to name the standard library type explicitly.
     * Whatever execute yields is returned unchanged.
     */
    suspend fun sendRequest(
        environment: Environment,
        uid: Uid,
    ): kotlin.Result<StatusResult> =
        execute(ProfileRequestParams(environment, uid))

    /**
     * Building the HTTP request is left to the injected ProfileRequestFactory.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory
}
