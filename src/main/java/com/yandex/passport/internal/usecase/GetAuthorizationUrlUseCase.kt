/*
 * Failures here are returned, not thrown. A missing account fails at once, and the request's own
 * Result passes through. Both outcomes are reported before the URL is built from the returned
 * track.
 */
package com.yandex.passport.internal.usecase

import android.net.Uri
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.backend.requests.Push2faCodeRequest
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.UidEventReporter

/**
 * A URL that opens [UidLocaleUrlParams.returnUrl] signed in as the account: the account's master
 * token is exchanged for a track (authorization by x-token) and the track is opened on the host the
 * service named, or on the environment's passport host.
 */
internal class GetAuthorizationUrlUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountProvider2,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val authorizeByXTokenRequest: Push2faCodeRequest,
    private val authorizationReporter: UidEventReporter,
    private val configStorage: ConfigStorage,
    private val properties: PassportProperties2,
) : CoroutineUseCase<UidLocaleUrlParams, String>(coroutineDispatchers.io) {

    override suspend fun run(params: UidLocaleUrlParams): Result<String> {
        // A missing account ends the call before any request is sent.
        val accountInfo = accountsRetriever.fetchAccount().findByUid(params.uid)
            ?: return Result.failure(AccountNotFoundException(params.uid))
        val result = authorizeByXTokenRequest.dispatch(accountInfo, params.returnUrl.value, null)
        // Reporting runs on both branches: a success logs the track id and a failure logs the
        // error message. A failure then passes through map untouched.
        return result
            .onSuccess { authorizationReporter.reportUidTrackId(accountInfo.uidValue, accountInfo.uid, it.trackId) }
            .onFailure { authorizationReporter.reportUidTrack(accountInfo.uidValue, accountInfo.uid, it.message) }
            .map { track ->
                val base = track.host?.let { "https://$it" }
                    ?: baseUrlDispatcher.getPassportUrl(params.uid.environment, params.locale?.language)
                Uri.parse(base).buildUpon()
                    .appendEncodedPath("auth/session/")
                    .appendQueryParameter("track_id", track.trackId)
                    .build()
                    .toString()
            }
    }
}
