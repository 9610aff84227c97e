/*
 * Holds a backend error's text, optional description and request id for reporting.
 */
package com.yandex.passport.common.network

public data class BackendErrorReportData(
	val error: String,
	val description: String?,
	val requestId: String?
) {
}
