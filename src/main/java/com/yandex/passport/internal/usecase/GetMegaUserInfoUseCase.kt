/*
 * Fetches full user info for a master token through GetAccountInfoUseCase and, on success, turns
 * it into a master account. Along the way it reports the auth event, builds the extra-data stash,
 * saves the returned members under the account name, and records any upgrade status. Runs on the
 * computation dispatcher. A failed fetch is returned as is, and none of these side effects happen
 * then.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.stash.StashKey
import com.yandex.passport.common.domain.CoroutineUseCase
import util.createMasterAccount

internal class GetMegaUserInfoUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getAllUserInfoUseCase: GetAccountInfoUseCase,
    private val tokenActionReporter: AuthEventReporter,
    private val databaseHelper: DatabaseHelper,
    private val uiLanguage: LanguageProvider,
) : CoroutineUseCase<MasterAccountParams, AccountInfo>(coroutineDispatchers.computation) {

    override suspend fun execute(params: MasterAccountParams): Result<AccountInfo> {
        val allUserInfoParams = UserInfoRequestParams(
            masterToken = params.masterToken,
            environment = params.environment,
            locationId = params.locationId,
            language = uiLanguage.defaultLocale.language,
            eTag = null,
        )
        return getAllUserInfoUseCase(allUserInfoParams).map { megaUserInfo ->
            val userInfo = megaUserInfo.userInfo

            tokenActionReporter.reportAuthByAnalytics(userInfo.uidValue.toString(), params.analyticsFromValue, params.locationId)

            // The stash starts empty. Only for the alias type checked below is the social code
            // stored, as a string or null when absent, under MAILISH_SOCIAL_CODE with
            // replace=true; other accounts keep the empty stash.
            val additionalAccountData = Stash(emptyMap()).run {
                // mailish account
                if (userInfo.primaryAliasType == 12) {
                    set(StashKey.MAILISH_SOCIAL_CODE, params.socialCode?.toString(), true)
                } else {
                    this
                }
            }
            // A master token returned by the fetch replaces the one passed in, and the account is
            // built with it.
            val masterToken = megaUserInfo.newMasterToken ?: params.masterToken
            val masterAccount = createMasterAccount(
                environment = params.environment,
                masterToken = masterToken,
                userInfo = userInfo,
                additionalData = additionalAccountData,
                contextUid = null
            )
            // Members are saved, keyed by account name, on every successful fetch, before the
            // upgrade-status branch.
            databaseHelper.saveMembers(masterAccount.name, megaUserInfo.members)
            // A non-null upgrade status is stored as its enum ordinal string, so the first
            // constant becomes "0". It is added to the stash built above, so a social code entry
            // survives in the copied account.
            when (megaUserInfo.passportAccountUpgradeStatus) {
                null -> masterAccount
                else -> masterAccount.copy(
                    additionalData = additionalAccountData.set(
                        StashKey.UPGRADE_STATUS,
                        megaUserInfo.passportAccountUpgradeStatus.ordinal.toString(),
                        replace = true
                    )
                )
            }
        }
    }
}
