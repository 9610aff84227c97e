package com.yandex.passport.internal.core.linkage

import com.yandex.passport.common.Clock
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.account.PassportAccountImpl
import com.yandex.passport.internal.core.accounts.AccountProvider2

/** An account that may be linked with the one the search started from. */
class LinkageCandidate(val account: AccountInfo) {
    /** The candidate as the API hands accounts out. */
    fun accountRecord(): PassportAccountImpl = account.toAccount()
}

/**
 * Finds, among the stored accounts, the one the account [uid] may be linked with: a phonish
 * account for a portal, social, pdd or lite one, and the other way round (the pairs the accounts'
 * records give). The accounts keep no linkage refusals, so [clock] has no refusal time to compare.
 */
class LinkageCandidateFinder(
    private val accountProvider: AccountProvider2,
    private val clock: Clock,
) {
    /** The first candidate, or null when the account is not stored or has none. */
    fun accountInfo(uid: Uid): LinkageCandidate? {
        val records = accountProvider.fetchAccount()
        val account = records.getAccountByUid(uid) ?: return null
        return records.getLinkedAccounts(account).firstOrNull()?.let { LinkageCandidate(it.account) }
    }
}
