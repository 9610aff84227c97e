package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.entities.Uid2
import kotlinx.coroutines.CoroutineScope

/**
 * The lookup AccountLookupPerformer runs: the uid of the stored account whose normalized display
 * login is [normalizedLogin]; no such account fails with AccountNotFoundException.
 */
internal fun AccountByUidCoroutine(
    performer: AccountLookupPerformer,
    normalizedLogin: String,
): suspend CoroutineScope.() -> Result<Uid2> = {
    runCatching {
        performer.accountsRetriever.fetchAccount().getModernAccounts()
            .firstOrNull { it.userInfo.normalizedDisplayLogin == normalizedLogin }?.uid
            ?: throw AccountNotFoundException("normalized_display_login", normalizedLogin)
    }
}
