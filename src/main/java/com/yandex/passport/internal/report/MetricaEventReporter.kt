/*
 * Sends an AppMetrica event whose parameters merge the caller's map with the common ones, and
 * copies it to the Passport log when logging is enabled.
 */
package com.yandex.passport.internal.report

import io.appmetrica.analytics.IReporterYandex
import app.logging.PassportLog

class MetricaEventReporter(
    private val commonParamsProvider: CommonReportParams,
    private val iReporterInternal: IReporterYandex,
) {
    fun report(event: String, paramsMap: Map<String, Any>) {
        val params: Map<String, Any> = commonParamsProvider.collectParams().map { p ->
            Pair(p.name, p.value)
        }.let { params ->
            if (paramsMap.isEmpty()) {
                params.toMap()
            } else {
                // The common parameters are put in last, so when a key is shared they replace the
                // caller's value.
                paramsMap.toMutableMap().also { it.putAll(params) }
            }
        }

        iReporterInternal.reportEvent(event, params)
        if (PassportLog.logger.isEnabled()) {
            PassportLog.log(1, "[METRICA EVENT]", 8, "$event: $params")
        }
    }
}
