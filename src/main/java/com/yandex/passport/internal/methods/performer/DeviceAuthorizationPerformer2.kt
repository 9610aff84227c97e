package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.helper.DeviceAuthorizationHelper
import com.yandex.passport.internal.methods.DeviceAuthorizationRequest
import coroutines.UrlCommand
import exceptions.PassportExceptionConverter

/**
 * Answers SendAuthToTrack: the account signs the track (the code another device shows) in; see
 * AuthorizationTokenContinuation for the steps and how failures are converted.
 */
internal class DeviceAuthorizationPerformer2(
    val deviceAuthorizationHelper: DeviceAuthorizationHelper,
    val authorizationDelegate: PassportExceptionConverter,
) : Performer<DeviceAuthorizationRequest, Any?> {

    override fun perform(request: DeviceAuthorizationRequest): Result<Any?> =
        UrlCommand.runSuspendDeferred { AuthorizationTokenContinuation(this, request).run() }
}
