/*
 * Issues an expiring code for a locally stored account found by uid. It picks client credentials
 * by the kind of credentials in the request and sends the account's master token to the backend. A
 * PassportCommonException from that call makes the updater invalidate the account's master token.
 * A successful response becomes a ProfileHolder holding its expiry, the environment and the code.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.exception.PassportCommonException
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.credentials.Credentials2
import com.yandex.passport.internal.credentials.EmptyCredentials
import com.yandex.passport.internal.credentials.NoCredentials
import com.yandex.passport.internal.credentials.ProvidedCredentials
import com.yandex.passport.internal.entities.ProfileHolder
import com.yandex.passport.internal.methods.GetCodeByUidMethod
import com.yandex.passport.internal.network.backend.requests.ExpiringCodeRequest
import com.yandex.passport.internal.network.backend.requests.MasterTokenParams
import com.yandex.passport.internal.properties.PassportProperties2 as Properties
import com.yandex.passport.internal.report.reporters.ReportEvent
import coroutines.UrlCommand

internal class CodeByUidPerformer(
    private val accountsRetriever: AccountsRetriever,
    private val accountsUpdater: AccountsUpdater,
    private val getCodeByMasterTokenRequest: ExpiringCodeRequest,
    private val properties: Properties,
) : Performer<GetCodeByUidMethod, Any?> {

    override fun perform(request: GetCodeByUidMethod): Result<Any?> {
        val environment = request.uidArgument.value.environment
        // The cast happens before any Result is built, so an argument that is not Credentials2
        // throws from perform itself.
        val credentials = request.credentialsArgument.value as Credentials2

        // An unknown uid ends here as a failed Result, before any network call is made.
        val account = accountsRetriever.fetchAccount().findByUid(request.uidArgument.value)
            ?: return Result.failure(AccountNotFoundException(request.uidArgument.value))

        val result = UrlCommand.runSuspendDeferred {
            // NoCredentials falls back to the configured client credentials for the environment,
            // while EmptyCredentials and any other kind send none.
            val clientCredentials = when (credentials) {
                NoCredentials ->
                    properties.getClientCredentials(environment)

                EmptyCredentials ->
                    null

                is ProvidedCredentials ->
                    credentials.clientCredentials

                else -> null
            }
            val params = MasterTokenParams(
                environment,
                account.locationId ?: 0L,
                account.masterToken,
                clientCredentials,
            )
            getCodeByMasterTokenRequest(params)
        }
            .onFailure {
                // Only this exception type triggers invalidation; other failures leave the master
                // token as is, and the Result stays failed either way.
                if (it is PassportCommonException)
                    accountsUpdater.invalidateMasterToken(account, ReportEvent.GET_CODE_BY_UID_PERFORMER)
            }

        return result.map { response ->
            ProfileHolder(response.expiresIn, environment, response.code)
        }
    }
}
