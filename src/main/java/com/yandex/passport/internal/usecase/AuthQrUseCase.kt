/*
 * Turns a uid and URL into an authorization Url. The URL is first restored for the uid's raw
 * value, then passed as a string to the profile helper, and the URI it returns is wrapped by
 * Url.from. Any failure in those steps comes back as Result.failure. Only for a
 * PassportCommonException is the account looked up by uid first, and nothing is dropped when no
 * account matches.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.exception.PassportCommonException
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.core.tokens.ClientTokenRemover as ClientTokenDroppingInteractor
import com.yandex.passport.internal.helper.AuthorizationUrlProvider as PersonProfileHelper
import com.yandex.passport.internal.network.UrlRestorer
import com.yandex.passport.common.domain.CoroutineUseCase

/**
 * Builds an authorization URL for the account in params and returns it; runs
 * on the IO dispatcher.
 */
internal class AuthQrUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val urlRestorer: UrlRestorer,
    private val personProfileHelper: PersonProfileHelper,
    private val clientTokenDroppingInteractor: ClientTokenDroppingInteractor
) : CoroutineUseCase<UrlUidParams, Any>(coroutineDispatchers.io) {

    override suspend fun execute(params: UrlUidParams): Result<Any> {
        // runCatching catches every Throwable thrown by the three steps below, so each one reaches
        // the onFailure branch.
        runCatching {
            val restoredUrl = urlRestorer.restore(params.uid.value, params.url)
            val authorizationUri = personProfileHelper.getAuthorizationUri(params.uid, restoredUrl.toString())
            Url.from(authorizationUri)
        }.fold(onSuccess = { return Result.success(it) }, onFailure = { error ->
            if (error is PassportCommonException) {
                // drop the account's client token after a passport error
                clientTokenDroppingInteractor.accountsRetriever.fetchAccount().findByUid(params.uid)?.let { clientTokenDroppingInteractor.dropClientToken(it) }
            }
            return Result.failure(error)
        })
    }
}
