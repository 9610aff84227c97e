/*
 * Packs a method request's arguments into a fresh Bundle, executes the method through the
 * requester, and parses a successful response with the request's own parser.
 */
package com.yandex.passport.internal.methods.requester

import android.os.Bundle
import com.yandex.passport.internal.methods.MethodRequest

internal class ExecuteRequestContinuation(
    private val requester: MethodRequester,
    private val request: MethodRequest
) {
    suspend operator fun invoke(): Result<Any?> {
        val method = request.method
        val extras = Bundle()
        for (argument in request.arguments) {
            argument.putTo(extras)
        }
        val response = requester.execute(method, extras)
        // mapCatching turns a parse failure thrown by getOrThrow into a failure Result, while a
        // failed response passes through without parsing.
        return response.mapCatching { request.parse(it).getOrThrow() }
    }
}
