/*
 * Holds backend errors and an optional request id for error reporting.
 */
package com.yandex.passport.common.network

import kotlinx.serialization.Serializable

@Serializable
data class DefaultErrorResponse(
  val errors: List<BackendError>,
  val requestId: String? = null
) : ErrorResponse {

  /**
   * The error list is flattened into one string, and the middle field is always null.
   */
  override val reportData: BackendErrorReportData
    get() = BackendErrorReportData(errors.toString(), null, requestId)
}
