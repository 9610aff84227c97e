package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.DefaultResultTransformer
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

/**
 * Authorizes a browser by the account's master token: the answer is the track (and the passport
 * host) the authorization URL is built from.
 */
class Push2faCodeRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    private val requestFactory: Push2faCodeRequestFactory,
) : BaseBackendRequest<Any?, TrackStatusResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    BackendResponseParser(TrackStatusResult.serializer(), DefaultErrorResponse.serializer()),
    DefaultResultTransformer(),
) {
    override fun getRequestFactory(): BackendRequest = requestFactory

    /** Asks for the account's track, to be opened at [returnUrl]. */
    suspend fun dispatch(accountInfo: AccountInfo, returnUrl: String?, yandexUid: String?): kotlin.Result<TrackStatusResult> =
        execute(Push2faCodeParams(accountInfo.uid.environment, accountInfo.masterToken, returnUrl, yandexUid))
}
