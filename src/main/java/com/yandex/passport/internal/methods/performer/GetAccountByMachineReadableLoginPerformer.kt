/*
 * Finds the account whose machine-readable login equals the request's login among the modern
 * accounts and converts it to the public account type, with runCatching turning any throw into a
 * failed Result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.account.PassportAccountImpl
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.methods.GetAccountByMachineReadableLoginMethod

/** Answers GetAccountByMachineReadableLogin with the stored account of that login; an unknown login fails. */
internal class GetAccountByMachineReadableLoginPerformer(
    private val accountsRetriever: AccountProvider2,
) : Performer<GetAccountByMachineReadableLoginMethod, PassportAccountImpl> {

    override fun perform(request: GetAccountByMachineReadableLoginMethod): Result<PassportAccountImpl> = runCatching {
        val login = request.login.value
        // firstOrNull makes the first listed account win if two share the login; no match throws
        // AccountNotFoundException naming the field "machine_readable_login" and the login.
        val account = accountsRetriever.fetchAccount().getModernAccounts()
            .firstOrNull { it.userInfo.machineReadableLogin == login }
            ?: throw AccountNotFoundException("machine_readable_login", login)
        account.toAccount()
    }
}
