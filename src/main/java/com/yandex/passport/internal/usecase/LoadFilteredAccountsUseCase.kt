/*
 * Loads the device's accounts on the default dispatcher and narrows them to those the given login
 * properties allow. If reading the accounts raises a SecurityException, it falls back to empty
 * results. It then builds a filter from the request and optionally validates the properties. It
 * returns the full records together with the filtered modern accounts and the original parameters.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.AccountType
import com.yandex.passport.common.bitflag.FlagSet
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.AccountRecords
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.entities.AccountBundle
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.common.domain.UseCase
import app.logging.PassportLog

internal class LoadFilteredAccountsUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountProvider2,
    private val properties: PassportProperties2
) : UseCase<LoginProperties, LoadedAccountsState>(coroutineDispatchers.default) {

    override suspend fun execute(parameters: LoginProperties): LoadedAccountsState {
        // The pair keeps the full records for the state and the modern accounts for filtering.
        // When access is denied, both are empty, so a state is still returned.
        val (masterAccounts, accountList) = try {
            val accounts = accountsRetriever.fetchAccount()
            accounts to accounts.getModernAccounts()
        } catch (e: SecurityException) {
            if (PassportLog.logger.isEnabled()) {
                PassportLog.log(5, null, "SecurityException", e)
            }
            AccountRecords(mutableListOf()) to emptyList<AccountInfo>()
        }

        val filter = parameters.filter
        // A phonish request keeps only phonish accounts; the social and lite overrides below are
        // never applied to it.
        val accountFilter: AccountBundle = if (filter.includes(AccountType.PHONISH)) {
            if (PassportLog.logger.isEnabled()) {
                PassportLog.logMessage(2, null, 8, "Going to filter only phonish accounts")
            }
            // The flags are rebuilt from zero, so every other requested type is dropped. The
            // environments and options are carried over from the request.
            AccountBundle(
                Environment2.from(filter.primaryEnvironment),
                filter.secondaryEnvironment?.let { Environment2.fromId(it.id) },
                FlagSet(0).apply { setFlag(AccountType.PHONISH, true) },
                filter.options
            )
        } else {
            // Builder seeded with the requested filter: social accounts follow the properties, lite ones are excluded.
            filter.copy(flags = FlagSet(filter.flagValue()).apply {
                setFlag(AccountType.SOCIAL, parameters.accountListOptions.showSocial)
                setFlag(AccountType.LITE, false)
            })
        }

        if (!parameters.skipValidation) {
            properties.validate()
        }

        // Only the modern accounts go through the filter; masterAccounts is passed on unfiltered.
        return LoadedAccountsState(masterAccounts, accountFilter.filter(accountList), parameters)
    }
}
