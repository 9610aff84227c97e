package com.yandex.passport.common.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * A use case whose body returns its value plainly: [invoke] runs it on the dispatcher and wraps
 * the value, or the exception it throws, in a [Result]. A subclass overrides [run] or [execute].
 */
abstract class UseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    open suspend fun run(params: P): R = execute(params)

    open suspend fun execute(params: P): R =
        throw UnsupportedOperationException("${javaClass.simpleName} overrides neither run nor execute")

    open suspend operator fun invoke(params: P): Result<R> = withContext(coroutineDispatcher) {
        try {
            Result.success(run(params))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
