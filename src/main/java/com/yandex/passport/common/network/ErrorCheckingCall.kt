/*
 * Passes a base call's result through, so that 2xx and 304 responses stay successes and any other
 * response without a body becomes an IOException failure. A non-success response that has a body
 * is still returned as a success, and failures from the base call are left unchanged.
 */
package com.yandex.passport.common.network

import com.yandex.passport.common.domain.ApiException
import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import kotlinx.coroutines.CoroutineDispatcher

public class ErrorCheckingCall(
	dispatcher: CoroutineDispatcher,
	useCase: BaseOkHttpUseCase,
) : ApiException(dispatcher, useCase) {

	override val maxRetries: Int = 0

	override fun isRetryable(e: Throwable): Boolean {
		return e is IOException
	}

	override suspend fun execute(input: Request): Result<Response> =
		super.execute(input).mapCatching { response ->
			if (response.isSuccessful || response.code == 304) {
				return@mapCatching response
			}
			// An unsuccessful response without a body is reported as an IOException.
			if (response.body == null) {
				// Throwing inside mapCatching turns this into a failed Result instead of letting
				// it escape execute.
				throw IOException("Response code ${response.code}")
			}
			response
		}
}
