/*
 * Checks RetryOnNonCancellationPolicy around a use case that fails a chosen number of times. A
 * RuntimeException is retried up to maxAttempts. A PassportCommonException ends the run at once.
 * The calls counter is shared by the flaky use case and the assertions, so it counts every attempt
 * the policy made.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.common.exception.PassportCommonException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RetryPolicyTest {
    /**
     * JUnit creates a new instance for each test, so every test starts counting from 0.
     */
    private var calls = 0

    /** Fails with [error] on the first [failures] calls, then answers "url". */
    private fun flaky(failures: Int, error: Throwable) = object : CoroutineUseCase<String, String>(Dispatchers.Unconfined) {
        override suspend fun run(params: String): Result<String> =
            if (++calls <= failures) Result.failure(error) else Result.success("url")
    }

    private fun policy(failures: Int, error: Throwable) =
        RetryOnNonCancellationPolicy(CoroutineDispatchersImpl(), flaky(failures, error)).apply {
            // Three attempts with a 1 ms delay that grows by a factor of 2 keep the test fast, and
            // two failures still fit within the limit.
            maxAttempts = 3
            delayMillis = 1
            delayFactor = 2
        }

    @Test
    fun failedRequestIsRunAgainUntilItAnswers() {
        val result: Result<String> = runBlocking { policy(2, RuntimeException("io"))("p") }

        assertEquals("url", result.getOrNull())
        // Two failures plus the successful third call.
        assertEquals(3, calls)
    }

    @Test
    fun passportErrorIsNotRetried() {
        val result: Result<String> = runBlocking { policy(2, PassportCommonException("no"))("p") }

        assertEquals("no", result.exceptionOrNull()?.message)
        // Only the first call ran, and the failure came back unchanged with its message.
        assertEquals(1, calls)
    }
}
