package com.yandex.passport.common.domain

import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Request
import okhttp3.Response

/**
 * Runs an HTTP call through [useCase], trying again while the failure is retryable and fewer
 * than [maxRetries] retries were made.
 */
public abstract class ApiException(
	dispatcher: CoroutineDispatcher,
	private val useCase: CoroutineUseCase<Request, Response>,
) : CoroutineUseCase<Request, Response>(dispatcher) {

	public var retryCount: Int = 0

	public open val maxRetries: Int get() = retryCount

	public open fun isRetryable(e: Throwable): Boolean = false

	override suspend fun execute(input: Request): Result<Response> {
		var attempt = 0
		while (true) {
			val result = useCase(input)
			val error = result.exceptionOrNull() ?: return result
			if (attempt >= maxRetries || !isRetryable(error)) return result
			attempt++
		}
	}
}
