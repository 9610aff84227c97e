package com.yandex.passport.common.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * A use case that runs on its dispatcher and returns its outcome as a [Result]: a subclass
 * overrides [run] or [execute]; a thrown exception becomes a failure (cancellation still cancels).
 */
abstract class CoroutineUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    open suspend fun run(params: P): Result<R> = execute(params)

    /** Runs the use case as [invoke] does, for a subclass that overrides [run]. */
    open suspend fun execute(params: P): Result<R> = invoke(params)

    open suspend operator fun invoke(params: P): Result<R> = withContext(coroutineDispatcher) {
        try {
            run(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun await(params: P): Result<R> = invoke(params)
}
