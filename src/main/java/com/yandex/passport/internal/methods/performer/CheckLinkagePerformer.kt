/*
 * Fetches a two-account linkage state from the backend. perform takes both uids from the method's
 * arguments and runs checkLinkage inside UrlCommand.runCatchingSuspend. Any failure is passed to
 * the exception converter, with a PassportErrorException built from its message as the fallback.
 * checkLinkage resolves both accounts from one fetched account list and sends both master tokens
 * to the request.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.credentials.CredentialsProvider as MasterCredentialsProvider
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.methods.GetLinkageStateMethod
import com.yandex.passport.internal.network.backend.requests.CheckLinkageParams
import com.yandex.passport.internal.network.backend.requests.TransformedBackendRequest as CheckLinkageRequest
import coroutines.UrlCommand
import exceptions.PassportExceptionConverter
import java.io.Serializable

internal class CheckLinkagePerformer(
    private val checkLinkageRequest: CheckLinkageRequest,
    private val exceptionConverter: PassportExceptionConverter,
    private val accountsRetriever: AccountsRetriever,
    private val masterCredentialsProvider: MasterCredentialsProvider,
) : Performer<GetLinkageStateMethod, Serializable> {

    override fun perform(request: GetLinkageStateMethod): Result<Serializable> = UrlCommand.runCatchingSuspend {
        // getOrThrow turns a failed Result from checkLinkage into a thrown exception, so
        // recoverCatching below converts it along with lookup errors.
        checkLinkage(request.uidArgument.value as Uid, request.uriArgument.value as Uid).getOrThrow()
    }.recoverCatching {
        // If the failure has no message, the fallback text is "null", because toString is called
        // on a nullable String.
        throw exceptionConverter.wrapTrackException(it, PassportErrorException(it.message.toString()))
    }

    internal suspend fun checkLinkage(uid1: Uid, uid2: Uid): Result<Serializable> {
        val accounts = accountsRetriever.fetchAccount()

        // uid1 is resolved first, so if both accounts are missing only uid1 is reported.
        val account1 = accounts.getAccountByUid(uid1) ?: throw AccountNotFoundException(uid1)

        val account2 = accounts.getAccountByUid(uid2) ?: throw AccountNotFoundException(uid2)

        val masterTokenValue1 = account1.masterToken.getNonNullValue()
        val masterTokenValue2 = account2.masterToken.getNonNullValue()
        // Only the first account's timestamp is sent; a null timestamp becomes 0L in the params
        // below.
        val ts = account1.timestamp

        // The environment, and so the credentials' maskedId, come from the first account alone.
        val environment = account1.uid.environment
        val maskedId = masterCredentialsProvider.getDefaultCredentials(environment).maskedId

        return checkLinkageRequest.execute(
            CheckLinkageParams(masterTokenValue1, masterTokenValue2, maskedId, environment, ts ?: 0L)
        ).map { it.value }
    }
}
