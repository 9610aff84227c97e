/*
 * Sends a request and normalises its failure: an exception matching one of the filter classes
 * keeps its type, and any other is logged and wrapped in PassportErrorException. In every case the
 * outcome is returned as a Result, never thrown.
 */
package com.yandex.passport.internal.methods.requester

import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.methods.MethodRequest
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import app.logging.PassportLog
import request.RequestSender

internal class SendRequestCatchContinuation(
    private val requester: MethodRequester,
    private val request: MethodRequest,
    private val exceptionFilters: Array<KClass<out Throwable>>,
) {
    suspend operator fun CoroutineScope.invoke(): Result<Any?> {
        // Working on a copy means changes to the caller's array during the send do not affect
        // which exceptions pass through.
        val filters = exceptionFilters.clone()
        return try {
            val result = RequestSender(requester, request).send(Unit)
            val exception = result.exceptionOrNull() ?: return result
            if (filters.any { it.isInstance(exception) }) {
                throw exception
            } else {
                if (PassportLog.logger.isEnabled) {
                    PassportLog.log(level = 5, tag = null, message = "catch non-PassportException from provider", throwable = exception)
                }
                throw PassportErrorException(exception)
            }
        } catch (e: Throwable) {
            // This also catches the rethrows above, turning them back into a failure Result.
            Result.failure(e)
        }
    }
}
