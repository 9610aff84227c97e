/*
 * Decodes a backend error body into its error list plus optional state, captcha image URL and
 * request id, and supplies report data.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BackendErrorReportData
import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val errors: List<BackendError>,
    val state: String? = null,
    val captchaImageUrl: String? = null,
    val requestId: String? = null
) : com.yandex.passport.common.network.ErrorResponse {

    /**
     * Only errors, as text, and requestId reach the report. state and captchaImageUrl are left
     * out, and the middle argument is always null.
     */
    override val reportData: BackendErrorReportData get() = BackendErrorReportData(errors.toString(), null, requestId)
}
