/*
 * Synchronizes one account's profile, limited to 10 syncs within the
 * AuthorizationUrlProvider.TIMEOUT window per uid, tracked through timestamps in per-uid
 * preferences. It first drops expired timestamps, rejects the call if 10 recent ones remain,
 * stores the current time, then looks up the account and synchronizes it. Any failure, including
 * the limit error, goes through the error mapper.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.helper.AuthorizationUrlProvider
import com.yandex.passport.internal.methods.PersonProfileSyncRequest
import com.yandex.passport.internal.report.LimitExceededEvent
import com.yandex.passport.internal.report.StatsReportParam
import exceptions.PassportExceptionConverter as ServiceHelper
import coroutines.UrlCommand.runCatchingSuspend as runSuspendCatching
import java.util.concurrent.TimeUnit

internal class PersonProfileSyncPerformer(
    private val personProfileHelper: AuthorizationUrlProvider,
    private val errorMapper: ServiceHelper
) : Performer<PersonProfileSyncRequest, Unit> {
    override fun perform(request: PersonProfileSyncRequest): Result<Unit> {
        return runSuspendCatching {
            val uid = request.uid.value
            val now = System.currentTimeMillis()
            val preferences = personProfileHelper.preferencesStorage.forUid(uid)

            // Only timestamps younger than TIMEOUT are kept; TIMEOUT is read as milliseconds,
            // since converting milliseconds to milliseconds leaves the value unchanged.
            val syncTimestamps = preferences.syncTimestamps
                .filter { (now - it) < TimeUnit.MILLISECONDS.toMillis(AuthorizationUrlProvider.TIMEOUT) }
            // For example, with 10 syncs stored inside the window, the eleventh call is reported
            // and rejected, and storage is left untouched.
            if (syncTimestamps.size >= 10) {
                personProfileHelper.userInfoReporter.reportEvent(LimitExceededEvent.INSTANCE, StatsReportParam(uid))
                throw PassportErrorException("Account sync limit exceeded. Please try later.")
            }
            // The new time is saved before the account lookup, so an attempt that fails afterwards
            // still counts toward the limit, and expired entries are dropped from storage.
            val newTimestamps = syncTimestamps + now
            personProfileHelper.preferencesStorage.forUid(uid).syncTimestamps = newTimestamps

            // A uid with no local account ends in AccountNotFoundException, which is then passed
            // to wrap like any other failure.
            val accountInfo = personProfileHelper.accountsRetriever.fetchAccount().getAccountByUid(uid)
                ?: throw AccountNotFoundException(uid)
            personProfileHelper.accountSynchronizer.synchronize(accountInfo.androidAccount, true)
        }.recoverCatching {
            throw errorMapper.wrap(
                throwable = it,
                defaultException = PassportErrorException(it.message.orEmpty())
            )
        }
    }
}
