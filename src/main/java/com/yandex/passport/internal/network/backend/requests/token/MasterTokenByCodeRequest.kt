/*
 * Binds the code-for-master-token exchange to the shared backend request machinery: the base class
 * gets the dispatchers, reporter, HTTP call, response parser and TrackIdTokenResultTransformer,
 * and this class only supplies the request factory.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.requests.TrackIdTokenResultTransformer
import com.yandex.passport.internal.network.backend.ResponseParser
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

/**
 * The superclass call passes the reporter before the HTTP call, which is the reverse of this
 * constructor's parameter order.
 */
internal class MasterTokenByCodeRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    responseTransformer: ResponseParser,
    resultTransformer: TrackIdTokenResultTransformer,
    private val requestFactory: MasterTokenByCodeRequestFactory,
) : BaseBackendRequest<Any?, Any?>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase, responseTransformer, resultTransformer
) {
    /**
     * Returns the injected factory unchanged, so building the request is left wholly to
     * MasterTokenByCodeRequestFactory.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory
}
