/*
 * Models a backend error whose phrase and trace sit in a status object, and reports the phrase as
 * the error and the trace as the description.
 */
package com.yandex.passport.common.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Classic json backend bad request response representation: `{"status":{"trace":"foo", "phrase":"bar"}`.
 */
@Serializable
public data class PhraseTraceErrorResponse(
	val status: JsonObject,
	val phrase: String = status["phrase"]?.jsonPrimitive?.content.toString(),
	val trace: String = status["trace"]?.jsonPrimitive?.content.toString(),
	val requestId: String? = null,
) : ErrorResponse {

	override val reportData: BackendErrorReportData
		get() = BackendErrorReportData(
			error = phrase,
			description = trace,
			requestId = requestId,
		)
}
