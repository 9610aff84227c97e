/*
 * Wraps an error response as a NetworkResult that prints as Error(...).
 */
package com.yandex.passport.common.network

public data class ErrorResult<out E : ErrorResponse>(val errorResponse: ErrorResponse) : NetworkResult() {

	override fun toString(): String = "Error(errorResponse=$errorResponse)"
}
