package com.yandex.passport.internal.autologin

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.badges.Badge
import com.yandex.passport.internal.badges.BadgesFilter
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.entities.AccountBundle
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.AutoLoginReporter
import com.yandex.passport.internal.storage.AccountStorage
import com.yandex.passport.internal.usecase.GetClientTokenParams
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import kotlinx.coroutines.withContext

/**
 * Auto-login (the graph's auto-login use case): picks the stored account the app may be signed
 * into without asking, among the accounts of the filter's environments whose auto-login was not
 * turned off (AccountStorage), the current account first, and checks that the account still gets
 * a client token.
 */
internal class AutoLoginController(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val preferenceStorage: AccountStorage,
    private val properties: PassportProperties2,
    private val reporter: AutoLoginReporter,
    private val accountsRetriever: AccountProvider2,
    private val getAllowedBadgesUseCase: UseCase<Unit, List<Badge>>,
    private val getBadgesForAccountUseCase: BadgesFilter,
    private val getClientTokenUseCase: GetClientTokenUseCase,
) {

    /**
     * The account for the filter and mode (of the request's auto-login properties): the mode
     * EXACTLY_ONE_ACCOUNT (1) signs in only when one account is eligible.
     */
    suspend fun tryAutoLogin(filter: AccountBundle, mode: Int): Result<AccountInfo> =
        withContext(coroutineDispatchers.io) {
            val candidates = accountsRetriever.fetchAccount().getModernAccounts().filter { account ->
                val environment = account.uid.environment
                (environment == filter.primaryEnvironment || environment == filter.secondaryEnvironment) &&
                    !preferenceStorage.forUid(account.uid).isAutoLoginDisabled
            }
            val currentUid = preferenceStorage.currentAccountUid
            val account = (if (mode == 1 && candidates.size > 1) null else candidates.firstOrNull { it.uid == currentUid } ?: candidates.firstOrNull())
                ?: return@withContext Result.failure(
                    AccountNotFoundException("filter", "$filter (auto login)")
                )
            getClientTokenUseCase(GetClientTokenParams(account, null)).map { account }
        }
}
