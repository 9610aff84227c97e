package com.yandex.passport.common.network

/**
 * A decoded error body of a backend; each format says what it reports.
 */
public interface ErrorResponse {
	val reportData: BackendErrorReportData

	fun toReportData(): BackendErrorReportData = reportData
}
