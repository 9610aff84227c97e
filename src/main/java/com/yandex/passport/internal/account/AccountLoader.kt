package com.yandex.passport.internal.account

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.analytics.AnalyticsReason
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.AccountDetails
import com.yandex.passport.internal.network.NetworkCallFactory
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.response.AccountWithUserInfo
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase
import kotlinx.coroutines.runBlocking
import util.createMasterAccount

/**
 * The login controller: signs an account in (by login and password, by a master token, a mail
 * box's login) and saves it; each way is one of the Lambda functions of this package, run with this
 * controller's collaborators.
 */
internal class AccountLoader(
    val requesterFactory: ClientChooser,
    private val accountsSaver: AccountsSaver,
    val masterCredentialsRetriever: PassportProperties2,
    private val databaseHelper: DatabaseHelper,
    private val authEventReporter: AuthEventReporter,
    private val networkCallFactory: NetworkCallFactory,
    val passwordAuthorizer: AuthorizeByPasswordUseCase,
    private val getMegaUserInfoUseCase: GetMegaUserInfoUseCase,
    val smsCodeUseCase: SuggestedLanguageUseCase,
    val masterAccountImporter: SaveMasterAccountUseCase,
) {
    /** The account import from a master token goes through the same save as the other ways. */
    val accountImporter: SaveMasterAccountUseCase get() = masterAccountImporter

    /** Signs in with the user's login and password; a failure comes back in the result. */
    suspend fun loginWithDetails(details: AccountDetails, from: AnalyticsFromValue): Result<ParcelableAccount> =
        runCatching { passwordAuthLambda(details, this, from).getOrThrow() }

    /** Signs in with the user's login and password; a failure is thrown. */
    suspend fun login(details: AccountDetails, from: AnalyticsFromValue): ParcelableAccount =
        loginWithDetails(details, from).getOrThrow()

    /** Imports the account a master token belongs to (blocking the calling thread); a failure is thrown. */
    fun login(environment: Environment, masterToken: String, from: AnalyticsFromValue): AccountInfo =
        runBlocking { accountResultLambda(this@AccountLoader, environment, MasterToken(masterToken), from) }

    /** Saves the account the service signed in (a phonish one): its master token and user info. */
    fun login(environment: Environment, userInfo: AccountWithUserInfo, phoneNumber: String?, from: AnalyticsFromValue): AccountInfo =
        accountsSaver.save(
            createMasterAccount(environment, userInfo.account ?: MasterToken(null), userInfo.userInfo, Stash(emptyMap()), null),
            AnalyticsReason(from.value),
        )
}
