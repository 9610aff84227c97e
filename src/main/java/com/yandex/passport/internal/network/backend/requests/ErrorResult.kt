/*
 * Backend error body with an optional request id, which toRequestResult turns into report data
 * built from the error's string form, a null middle field and the request id.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BackendErrorReportData
import com.yandex.passport.common.network.RequestErrorResult
import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorResult(val error: BackendError, val requestId: String? = null) : RequestErrorResult {
    override fun toRequestResult(): BackendErrorReportData =
        BackendErrorReportData(error.toString(), null, requestId)
}
