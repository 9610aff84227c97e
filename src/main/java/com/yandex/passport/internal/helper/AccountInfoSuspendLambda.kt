/*
 * Suspends while the provider's returnUrlRequest turns the account's master token, the uid's
 * environment, the given URL, history id and track id into a URL string.
 */
package com.yandex.passport.internal.helper

import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.network.backend.requests.ReturnUrlParams

internal suspend fun AuthorizationUrlProvider.accountInfoSuspendLambda(
    context: Uid,
    clHistoryId: Long,
    masterAccount: MasterAccount,
    urlString: String,
    trackId: String?
): String {
    return returnUrlRequest.execute(
        ReturnUrlParams(
            clHistoryId, masterAccount.masterToken,
            context.environment, urlString, trackId
        )
    )
}
