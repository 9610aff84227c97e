/*
 * Models a backend error given as an error value with an optional description and request id, and
 * reports it using the error's string form.
 */
package com.yandex.passport.common.network

import kotlinx.serialization.Serializable

/**
 * Classic json backend bad request response representation: `{"error":"foo", "description":"bar"}`.
 */
@Serializable
public data class SingleErrorResponse(
	val error: BackendError,
	val description: String? = null,
	val requestId: String? = null,
) : ErrorResponse {

	override val reportData: BackendErrorReportData
		get() = BackendErrorReportData(
			error = error.toString(),
			description = description,
			requestId = requestId,
		)
}
