/*
 * Defines a backend call that, unlike the sibling requests here, takes both its response and
 * result transformers from the caller and yields a MasterToken. Arguments reach BaseBackendRequest
 * positionally, in the same order the other requests name them, so that order must match its
 * constructor.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.requests.TrackIdTokenResponseTransformer
import com.yandex.passport.internal.network.backend.requests.TrackIdTokenResultTransformer
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

internal class TrackIdTokenRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    responseTransformer: TrackIdTokenResponseTransformer,
    resultTransformer: TrackIdTokenResultTransformer,
    private val requestFactory: TrackIdTokenRequestFactory
) : BaseBackendRequest<Any?, MasterToken>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer
) {

    /**
     * Supplies the injected TrackIdTokenRequestFactory as the request builder.
     */
    override fun getRequestFactory(): BackendRequest {
        return requestFactory
    }
}
