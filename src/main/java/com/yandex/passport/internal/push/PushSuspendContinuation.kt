/*
 * Suspends the caller in run until the held service's await call returns.
 */
package com.yandex.passport.internal.push

class PushSuspendContinuation(
    val service: GetGapByIdContinuation,
) {
    suspend fun run() {
        service.await()
    }
}
