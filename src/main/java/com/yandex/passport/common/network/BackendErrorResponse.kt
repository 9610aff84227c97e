package com.yandex.passport.common.network

import kotlinx.serialization.Serializable

/**
 * An error body that carries a top-level error, a list of errors, or both (the token endpoints'
 * form), with an optional description.
 */
@Serializable
data class BackendErrorResponse(
    val error: BackendError? = null,
    val errors: List<BackendError> = emptyList(),
    val message: String? = null,
    val requestId: String? = null,
) : ErrorResponse {

    override val reportData: BackendErrorReportData
        get() = BackendErrorReportData(error?.toString() ?: errors.toString(), message, requestId)
}
