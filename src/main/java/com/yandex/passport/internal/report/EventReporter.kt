/*
 * Sends an event to the Metrica reporter only while the feature flag is on.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.features.FeatureFlags

class EventReporter(
    private val reporter: MetricaEventReporter,
    private val commonParamsProvider: CommonReportParams,
    private val feature: FeatureFlags
) {
    fun sendEvent(event: ReportParamList) {
        if (!feature.isEnabled) {
            return
        }

        val eventName = event.parent.toString()
        // associateBy keeps the last value for each name, so a common parameter overrides an event
        // parameter with the same name.
        @Suppress("UNCHECKED_CAST")
        val params = ((event.list as List<ReportParam>) + commonParamsProvider.collectParams())
            .associateBy({ it.name }, { it.value })

        reporter.report(eventName, params)
    }
}
