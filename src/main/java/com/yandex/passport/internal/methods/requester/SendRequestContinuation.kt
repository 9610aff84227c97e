/*
 * Sends one request through a RequestSender built on the requester and returns its Result as it
 * is, with no exception filtering or wrapping.
 */
package com.yandex.passport.internal.methods.requester

import com.yandex.passport.internal.methods.MethodRequest
import request.RequestSender

internal class SendRequestContinuation(
    private val requester: MethodRequester,
    private val request: MethodRequest,
) {
    suspend operator fun invoke(): Result<Any?> {
        return RequestSender(requester, request).send(Unit)
    }
}
