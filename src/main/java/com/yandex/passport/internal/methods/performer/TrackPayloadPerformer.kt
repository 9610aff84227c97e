/*
 * Fetches a track's payload for a stored account. It finds the account by uid and runs
 * AccountRequestCoroutine with the uid's environment, the account's location id, the track key and
 * the master token, then wraps the response payload in TrackPayload. Network failures and a
 * TRACKS_NOT_FOUND backend error succeed with null. TOO_MANY_TRACKS becomes
 * ForbiddenActionException, and every other error is wrapped by the exception converter.
 */
package com.yandex.passport.internal.methods.performer

import coroutines.UrlCommand
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.ForbiddenActionException
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.entities.TrackPayload
import com.yandex.passport.internal.methods.GetTrackPayloadMethod
import com.yandex.passport.internal.network.backend.requests.GetTrackPayloadRequest
import com.yandex.passport.internal.network.exception.BackendErrorException
import com.yandex.passport.internal.network.exception.NetworkFailureException
import exceptions.PassportExceptionConverter as ServiceHelper

internal class TrackPayloadPerformer(
    val accountsRetriever: AccountProvider2,
    val getTrackPayloadRequest: GetTrackPayloadRequest,
    private val exceptionMapper: ServiceHelper
) : Performer<GetTrackPayloadMethod, TrackPayload?> {

    /**
     * runCatching yields a Result of a Result: getOrElse returns the inner Result on success, and
     * turns an exception thrown before the request, such as a missing account, into a failure.
     */
    override fun perform(request: GetTrackPayloadMethod): Result<TrackPayload?> = runCatching {
        val uid = request.uidArgument.value
        val environment = uid.environment
        val trackId = request.keyArgument.value as String
        val account = accountsRetriever.fetchAccount()
            .getAccountByUid(uid) ?: throw AccountNotFoundException(uid)
        val masterToken = account.masterToken ?: throw AccountNotFoundException(uid)

        // An account without a location id sends 0 as the timestamp.
        val timestamp = account.locationId ?: 0L

        UrlCommand.runBlocking(AccountRequestCoroutine(this, environment, timestamp, trackId, masterToken))
            .map { response -> TrackPayload(response.payload) }
            .recoverCatching { e ->
                when (e) {
                    is NetworkFailureException -> null
                    is BackendErrorException -> when (e.backendError) {
                        BackendError.TOO_MANY_TRACKS -> throw ForbiddenActionException("Too many tracks for account with uid $uid")
                        BackendError.TRACKS_NOT_FOUND -> null
                        else -> throw exceptionMapper.wrapTrackException(e)
                    }
                    else -> throw exceptionMapper.wrapTrackException(e)
                }
            }
    }.getOrElse { Result.failure(it) }
}
