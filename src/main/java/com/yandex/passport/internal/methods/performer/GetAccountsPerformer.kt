package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.account.PassportAccountImpl
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.entities.AccountBundle
import com.yandex.passport.internal.methods.GetAccountsMethod
import com.yandex.passport.internal.properties.PassportProperties2

/**
 * Answers GetAccountsList: the stored accounts of the filter's primary or secondary environment
 * (every stored account when the filter is not an account filter).
 */
internal class GetAccountsPerformer(
    private val accountsRetriever: AccountProvider2,
    private val properties: PassportProperties2,
) : Performer<GetAccountsMethod, List<PassportAccountImpl>> {

    override fun perform(request: GetAccountsMethod): Result<List<PassportAccountImpl>> = runCatching {
        properties.validate()
        val filter = request.filter.value as? AccountBundle
        accountsRetriever.fetchAccount().getModernAccounts()
            .filter { filter == null || it.uid.environment == filter.primaryEnvironment || it.uid.environment == filter.secondaryEnvironment }
            .map { it.toAccount() }
    }
}
