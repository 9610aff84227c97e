package com.yandex.passport.common.domain

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Runs [useCase] and runs it again while it fails, up to [getMaxAttempts] attempts (at least one):
 * a failure that [shouldRetry] accepts waits [getDelayMillis] before the next attempt, each wait
 * [getDelayFactor] times the previous one. The last outcome is returned.
 */
abstract class RetryPolicy(
    private val dispatchers: CoroutineDispatchers,
    private val useCase: CoroutineUseCase<*, *>
) {
    abstract fun getDelayMillis(): Long

    abstract fun getMaxAttempts(): Int

    abstract fun getDelayFactor(): Int

    open fun shouldRetry(th: Throwable): Boolean = true

    @Suppress("UNCHECKED_CAST")
    suspend operator fun <R> invoke(params: Any?): Result<R> = withContext(dispatchers.io) {
        val target = useCase as CoroutineUseCase<Any?, R>
        var wait = getDelayMillis()
        var attempt = 1
        var result = target(params)
        while (true) {
            val error = result.exceptionOrNull()
            if (error == null || attempt >= getMaxAttempts() || !shouldRetry(error)) break
            delay(wait)
            wait *= getDelayFactor()
            attempt++
            result = target(params)
        }
        result
    }
}
