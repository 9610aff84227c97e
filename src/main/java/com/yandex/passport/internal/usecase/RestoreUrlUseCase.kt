/*
 * Restores a url for a uid and wraps it as an authorization Url on the computation dispatcher; any
 * exception along the way comes back as a failed Result.
 */
package com.yandex.passport.internal.usecase

import android.net.Uri
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.helper.AuthorizationUrlProvider
import com.yandex.passport.internal.network.UrlRestorer
import com.yandex.passport.common.domain.CoroutineUseCase

/**
 * Restores the given url for the uid and turns it into an authorization url.
 */
internal class RestoreUrlUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val urlRestorer: UrlRestorer,
    private val personProfileHelper: AuthorizationUrlProvider
) : CoroutineUseCase<RestoreUrlParams, Url>(coroutineDispatchers.computation) {

    override suspend fun invoke(params: RestoreUrlParams): Result<Url> = runCatching {
        // The raw string is round-tripped through Uri.parse before restoring; only the uid's value
        // goes to the restorer, while the whole uid goes to the authorization provider.
        val restoredUrl = urlRestorer.restore(params.uid.value, Uri.parse(params.url).toString())
        val authUrl = personProfileHelper.getAuthorizationUri(params.uid, restoredUrl.toString())
        Url.fromUri(authUrl)
    }
}
