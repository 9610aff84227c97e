/*
 * Obtains a client token for an account on the IO dispatcher, either directly from the backend or
 * from one of two caches. run resolves credentials, then either requests immediately when
 * newClient is set or calls loadClientToken, which tries the client token store, then the legacy
 * AccountManager database, then the backend. A legacy hit is copied into the store and deleted
 * from the legacy table. A backend success is saved, reported and followed by push subscription
 * scheduling, while a PassportCommonException failure invalidates the account's master token.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.api.exception.PassportLoginException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.exception.PassportCommonException
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.database.DatabaseProvider
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.backend.requests.ClientCredentialsParams2
import com.yandex.passport.internal.network.backend.requests.TransformedRequest
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.push.PushSubscriptionManager
import com.yandex.passport.internal.report.ReportPair
import com.yandex.passport.internal.report.TokenReceivedSuccess
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.report.reporters.ReportEvent
import com.yandex.passport.legacy.LegacyLog
import androidx.collection.ArrayMap

internal class GetClientTokenUseCase(coroutineDispatchers: CoroutineDispatchers, private val properties: PassportProperties2, private val clientTokenDao: DatabaseProvider, private val legacyDatabaseHelper: AccountManagerDatabaseHelper, private val accountsUpdater: AccountsUpdater, private val eventReporter: EventReporter, private val getClientTokenByMasterTokenRequest: TransformedRequest, private val databaseHelper: DatabaseHelper, private val pushSubscriptionScheduler: PushSubscriptionManager, private val tokenActionReporter: AuthEventReporter) : CoroutineUseCase<GetClientTokenParams, ClientToken>(coroutineDispatchers.io) {
    override suspend fun run(arg: GetClientTokenParams): Result<ClientToken> {
        // Destructuring is positional, so account, clientCredentials, newClient must follow
        // GetClientTokenParams' component order.
        val (account, clientCredentials, newClient) = arg
        val environment = account.uid.environment
        // Explicit credentials win, then the environment's configured ones; with neither, run
        // throws PassportLoginException instead of returning a failed Result.
        val credentials = clientCredentials ?: properties.getCredentials(environment) ?: throw PassportLoginException(environment)

        // newClient skips both caches and always goes to the backend.
        return if (newClient) requestClientToken(account, credentials, properties)
        else loadClientToken(account, credentials, properties)
    }

    suspend fun requestClientToken(account: ParcelableAccount, credentials: Credentials3, properties: PassportProperties2): Result<ClientToken> {
        val clientCredentialsParams = ClientCredentialsParams2(
            account.uid.environment,
            account.uidValue(),
            account.masterToken,
            credentials,
            properties.applicationPackageName,
            properties.applicationVersion
        )

        // onSuccess and onFailure only run side effects and pass the request's Result through
        // unchanged.
        return getClientTokenByMasterTokenRequest(clientCredentialsParams)
            .onSuccess { token ->
                tokenActionReporter.report(TokenReceivedSuccess, ReportPair(account.uid.value.toString(), 3))
                // Persisting before scheduling means later loadClientToken calls find the token in
                // the first cache tier.
                databaseHelper.clientTokenDao.saveClientToken(account.uid, token)
                pushSubscriptionScheduler.schedule()
            }
            .onFailure { e ->
                tokenActionReporter.reportUidOnly(e.message.toString(), account.uid.value.toString())
                // Only PassportCommonException invalidates the master token; other exceptions are
                // reported and returned without touching the account.
                if (e is PassportCommonException) accountsUpdater.invalidateMasterToken(account, ReportEvent.GET_CLIENT_TOKEN)
            }
    }

    suspend fun loadClientToken(account: ParcelableAccount, credentials: Credentials3, properties: PassportProperties2): Result<ClientToken> {
        // A missing row becomes a PassportCommonException, so a null and a read error both count
        // as a miss and fall through.
        val localCachedToken = runCatching { clientTokenDao.getClientToken(account.uid, credentials.clientId) ?: throw PassportCommonException() }
        if (localCachedToken.isSuccess) return localCachedToken

        // Second tier; getClientTokenFromDatabase throws when nothing is found, which makes this a
        // failure.
        val ammCachedToken = runCatching { getClientTokenFromDatabase(account, credentials) }
        if (ammCachedToken.isSuccess) return ammCachedToken

        // getOrThrow inside runCatching turns a failed request back into a failed Result carrying
        // the same exception.
        return runCatching { requestClientToken(account, credentials, properties).getOrThrow() }
    }

    fun getClientTokenFromDatabase(account: ParcelableAccount, credentials: Credentials3): ClientToken {
        val accountName = account.accountName
        val clientId = credentials.clientId
        LegacyLog.d("getClientToken: accountName=$accountName decryptedClientId=$clientId")
        // With no legacy database file, no query runs and legacyToken stays null, so the method
        // throws.
        val legacyToken = if (legacyDatabaseHelper.databaseExists()) {
            legacyDatabaseHelper.readableDatabase
                .query("token", AccountManagerDatabaseHelper.tokenColumns, "login = ? AND clientId = ?", arrayOf(accountName, clientId), null, null, null)
                .use { cursor ->
                    if (!cursor.moveToNext()) {
                        LegacyLog.d("getClientToken: no token")
                        null
                    } else {
                        // Only the first matching row is used, and the client id comes from
                        // credentials rather than the cursor.
                        ClientToken(cursor.getString(cursor.getColumnIndexOrThrow("token")), clientId).also {
                            LegacyLog.d("getClientToken: got token $it")
                        }
                    }
                }
        } else null

        // Saving before dropping means that if the save throws, the drop is skipped and the legacy
        // copy stays in place.
        return legacyToken?.also {
            clientTokenDao.saveClientToken(account.uid, it)
            legacyDatabaseHelper.dropClientTokenByTokenValue(it.value)
            eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.LEGACY_CLIENT_TOKEN_MIGRATED, ArrayMap<String, String?>(0))
        } ?: throw PassportCommonException()
    }
}
