/*
 * Exchanges a device code for an account in the request's environment through the master-token use
 * case, and converts a successful AccountInfo with toAccount. A failure is handed to the error
 * mapper together with an invalid-token candidate, an IO candidate around the original error, and
 * a default chosen from the error message. For example, the message "authorization_pending" gives
 * ForbiddenActionException("authorization_pending"), and a null message gives
 * PassportErrorException with an empty message.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.ForbiddenActionException
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.api.exception.PassportIoException
import com.yandex.passport.internal.methods.AuthorizeByDeviceCodeRequest
import com.yandex.passport.internal.usecase.authorize.DeviceCodeParams
import com.yandex.passport.internal.usecase.authorize.GetMasterTokenByDeviceCodeUseCase
import exceptions.PassportExceptionConverter as ServiceHelper
import com.yandex.passport.internal.AccountInfo
import coroutines.UrlCommand.runSuspendDeferred as runSuspend

internal class AuthorizeByDeviceCodePerformer(
    private val authorizeByDeviceCodeUseCase: GetMasterTokenByDeviceCodeUseCase,
    private val errorMapper: ServiceHelper
) : Performer<AuthorizeByDeviceCodeRequest, AuthorizeResult> {
    override fun perform(request: AuthorizeByDeviceCodeRequest): Result<AuthorizeResult> = runSuspend {
        val environment = request.environment.value
        val deviceCode = request.deviceCode.value
        authorizeByDeviceCodeUseCase.execute(
            DeviceCodeParams(
                environment = environment,
                deviceCode = deviceCode
            )
        ).map { (it as AccountInfo).toAccount() }
            .recoverCatching {
                // "authorization_pending" becomes a forbidden action, any other message an error
                val fallback = if (it.message == "authorization_pending") {
                    ForbiddenActionException("authorization_pending")
                } else {
                    PassportErrorException(it.message.orEmpty())
                }
                // wrap gets the original throwable plus all three candidates and decides what is
                // thrown; the pending-or-error choice above only supplies the default.
                throw errorMapper.wrap(
                    throwable = it,
                    invalidTokenException = PassportErrorException("invalid_token"),
                    ioException = PassportIoException(it),
                    defaultException = fallback
                )
            }
    }
}
