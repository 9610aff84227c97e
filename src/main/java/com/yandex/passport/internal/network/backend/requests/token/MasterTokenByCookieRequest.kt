/*
 * Fetches a master token for a session cookie. The request factory builds the request from
 * MasterTokenByCookieParams, and MasterTokenByCookieResponseTransformer parses the reply.
 * TokenResponseErrorTransformer then either returns a MasterToken or throws, raising
 * InvalidGrantException when the backend reports invalid_grant or sessionid_invalid.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.requests.MasterTokenByCookieResponseTransformer
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

internal class MasterTokenByCookieRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    responseTransformer: MasterTokenByCookieResponseTransformer,
    resultTransformer: TokenResponseErrorTransformer,
    private val requestFactory: MasterTokenByCookieRequestFactory,
) : BaseBackendRequest<MasterTokenByCookieParams, MasterToken>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase, responseTransformer, resultTransformer) {
    /**
     * Returns the injected factory as it is.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory
}
