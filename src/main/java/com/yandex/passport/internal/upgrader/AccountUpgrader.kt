package com.yandex.passport.internal.upgrader

import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.entities.Uid2 as Uid
import com.yandex.passport.internal.network.backend.requests.CompletionPostponedParams
import com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequest
import time.DurationFactory

/**
 * Gives the page where an account completes its upgrade: the completion url of the account's
 * completion status (the same request and parameters AccountUpgradeStatusUseCase sends).
 */
internal class AccountUpgrader(
    private val accountsRetriever: AccountProvider2,
    private val completeStatusRequest: UsingMasterTokenRequest,
    private val contextUtils: UiLanguageProvider,
) {
    suspend fun getUpgradeUrl(uid: Uid): Result<Url> {
        val account = accountsRetriever.fetchAccount()[uid]
            ?: return Result.failure(IllegalStateException("Account not found"))
        val completionData = completeStatusRequest.execute(CompletionPostponedParams(
            masterToken = account.masterToken, environment = uid.environment,
            locationId = account.locationId ?: 0L, locale = contextUtils.lang,
            completionPostponedAt = DurationFactory(account.completionPostponedAt ?: 0L)
        ))
        // A status without a completion url has no page to open: that is a failure.
        return completionData.mapCatching { Url(checkNotNull(it.completionUrl) { "No completion url" }) }
    }
}
