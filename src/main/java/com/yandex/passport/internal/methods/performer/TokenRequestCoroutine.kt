package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.methods.AcceptDeviceAuthorizationMethod

/** Accepts the device authorization described by the request; failures are converted by the performer. */
internal suspend fun AcceptDeviceAuthorizationPerformer.acceptDeviceAuthorizationCatching(
    request: AcceptDeviceAuthorizationMethod
) = acceptDeviceAuthorization(request.uid, request.userCode, request.clientId).recoverCatching {
    // Replaces a null message with an empty string before wrapping.
    throw exceptionConverter.wrapTrackException(it, PassportErrorException(it.message ?: ""))
}
