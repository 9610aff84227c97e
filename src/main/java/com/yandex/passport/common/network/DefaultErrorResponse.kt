package com.yandex.passport.common.network

@ie.h_2
data class DefaultErrorResponse(
  val errors: List<BackendError>,
  val requestId: String? = null
) : EmitWebCaseContinuation {

  /**
   * The error list is flattened to its string form, and requestId stays null when absent.
   */
  override fun toErrorResult(): BackendErrorReportData =
    BackendErrorReportData(errors.toString(), null, requestId)
}
