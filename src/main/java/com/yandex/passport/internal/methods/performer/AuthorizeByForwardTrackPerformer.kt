package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.api.exception.PassportIoException
import com.yandex.passport.internal.methods.AuthorizeByForwardTrackRequest
import com.yandex.passport.internal.usecase.authorize.AuthorizeByForwardTrackUseCase
import com.yandex.passport.internal.usecase.authorize.TrackIdParams
import exceptions.PassportExceptionConverter as ServiceHelper
import suspending.runSuspend

internal class AuthorizeByForwardTrackPerformer(
    private val authorizeByForwardTrackUseCase: AuthorizeByForwardTrackUseCase,
    private val errorMapper: ServiceHelper
) : Performer<AuthorizeByForwardTrackRequest, AccountInfo> {
    override fun perform(request: AuthorizeByForwardTrackRequest): Result<AccountInfo> = runSuspend {
        authorizeByForwardTrackUseCase
            .execute(TrackIdParams(trackId = request.trackId.value))
            .map { it.toAccountInfo() }
            .recoverCatching {
                throw errorMapper.wrap(
                    throwable = it,
                    backendException = PassportErrorException(it.message.orEmpty()),
                    ioException = PassportIoException(it)
                )
            }
    }
}
