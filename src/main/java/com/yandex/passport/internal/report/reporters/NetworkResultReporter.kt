/*
 * Reports network outcomes, gated by the network-call flag. Backend error results become
 * BackendErrorEvent with request id, error and description, and any Kotlin Result can be mapped
 * onto a caller-chosen event.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.report.Event
import com.yandex.passport.common.network.ErrorResult
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.BackendErrorEvent
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportPair
import reporting.UseCase

class NetworkResultReporter(
    eventReporter: EventReporter,
    val feature: FeatureFlags
) : UseCase(eventReporter) {

    override val isEnabled: Boolean
        get() = feature.isNetworkCallReportEnabled

    fun reportNetworkResult(result: NetworkResult) {
        // runCatching discards any exception thrown while converting or reporting. Non-error
        // results send nothing, and a null requestId or description is sent as "".
        result.runCatching {
            if (this is ErrorResult<*>) {
                val reportData = errorResponse.toReportData()
                report(BackendErrorEvent.INSTANCE, ReportField(reportData.requestId ?: "", 15, false), ReportField(reportData.error, 21), ReportPair(reportData.description ?: "", 13))
            }
        }
    }

    /**
     * A Result is either success or failure, so exactly one report goes out. A success sends the
     * bare event, and a failure sends the same event with the exception as a ReportPair.
     */
    fun <T> reportEventResult(result: Result<T>, event: Event) {
        if (result.isSuccess) reportEvent(event)
        result.exceptionOrNull()?.let { report(event, ReportPair(it)) }
    }
}
