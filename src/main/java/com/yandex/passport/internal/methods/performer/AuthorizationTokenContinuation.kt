/*
 * Runs device authorization with the uid, device code, client id and secret from the request,
 * using the helper and delegate held by the given performer. Failures are rewritten: a backend
 * error asking for a picture-number challenge becomes QrCodeNotScannedException, and anything else
 * goes to the delegate's wrap with the device code and a PassportIoException around the original
 * error.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.PassportIoException
import com.yandex.passport.api.exception.QrCodeNotScannedException
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.internal.methods.DeviceAuthorizationRequest
import com.yandex.passport.internal.network.exception.BackendErrorException as BackendException

internal class AuthorizationTokenContinuation(
    private val performer: DeviceAuthorizationPerformer2,
    private val request: DeviceAuthorizationRequest,
) {
    suspend fun run(): Result<Any?> {
        val result: Result<Any?> = performer.deviceAuthorizationHelper.authorize(
            uid = request.uid.value,
            deviceId = request.code.value,
            clientId = request.clientId.value,
            clientSecret = request.clientSecret.value,
        )

        return result
            .recoverCatching {
                // Inside recoverCatching a throw replaces the original failure in the returned
                // Result instead of escaping run.
                if (it is BackendException &&
                    it.backendError == BackendError.NUMBER_FOR_PICTURE_CHALLENGE_NEEDED
                ) {
                    throw QrCodeNotScannedException(2)
                }
                throw performer.authorizationDelegate.wrap(
                    throwable = it,
                    deviceId = request.code.value,
                    backendException = PassportIoException(it)
                )
            }
    }
}
