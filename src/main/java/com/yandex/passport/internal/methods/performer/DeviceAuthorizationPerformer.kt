/*
 * Starts device authorization for the environment, client id and flag in the request, converting
 * any failure from the helper into a Passport exception with the original message as fallback.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper
import com.yandex.passport.internal.methods.GetDeviceCodeMethod
import coroutines.UrlCommand
import exceptions.PassportExceptionConverter

internal class DeviceAuthorizationPerformer(
    private val deviceAuthorizationHelper: DeviceAuthorizationHelper,
    private val exceptionMapper: PassportExceptionConverter,
) : Performer<GetDeviceCodeMethod, Any?> {

    override fun perform(request: GetDeviceCodeMethod): Result<Any?> {
        return UrlCommand.runSuspendDeferred {
            // The arguments are cast here: the client id may be null, while the environment and
            // the flag must not be.
            val result = deviceAuthorizationHelper.authorize(
                request.environmentArgument.value as Environment2,
                request.clientIdArgument.value as String?,
                request.flagArgument.value as Boolean
            ).recoverCatching {
                throw exceptionMapper.wrapTrackException(it, fallback = PassportErrorException(it.localizedMessage ?: ""))
            }

            // The block yields the helper's Result itself, which already carries the converted
            // failure.
            result
        }
    }
}
