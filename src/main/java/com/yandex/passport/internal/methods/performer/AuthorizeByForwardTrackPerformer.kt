/*
 * Authorizes by a forward track id: the use case runs with TrackIdParams built from the request, a
 * successful AccountInfo is converted with toAccount, and a failure goes to the error mapper.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.api.exception.PassportIoException
import com.yandex.passport.internal.methods.AuthorizeByForwardTrackRequest
import com.yandex.passport.internal.usecase.authorize.AuthorizeByForwardTrackUseCase
import com.yandex.passport.internal.usecase.authorize.TrackIdParams
import exceptions.PassportExceptionConverter as ServiceHelper
import com.yandex.passport.internal.AccountInfo
import coroutines.UrlCommand.runSuspendDeferred as runSuspend

internal class AuthorizeByForwardTrackPerformer(
    private val authorizeByForwardTrackUseCase: AuthorizeByForwardTrackUseCase,
    private val errorMapper: ServiceHelper
) : Performer<AuthorizeByForwardTrackRequest, AuthorizeResult> {
    override fun perform(request: AuthorizeByForwardTrackRequest): Result<AuthorizeResult> = runSuspend {
        authorizeByForwardTrackUseCase
            .execute(TrackIdParams(trackId = request.trackId.value))
            .map { (it as AccountInfo).toAccount() }
            .recoverCatching {
                // Only a backend candidate carrying the original message and an IO candidate are
                // supplied, with no default, so wrap alone decides what is thrown for any other
                // error.
                throw errorMapper.wrap(
                    throwable = it,
                    backendException = PassportErrorException(it.message.orEmpty()),
                    ioException = PassportIoException(it)
                )
            }
    }
}
