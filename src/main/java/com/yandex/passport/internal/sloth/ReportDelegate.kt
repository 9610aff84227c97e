/*
 * Exposes the metrica reporter together with a reporting switch whose value is read from feature
 * flags on every access, not cached.
 */
package com.yandex.passport.internal.sloth

import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.MetricaEventReporter

class ReportDelegate(
    val reporter: MetricaEventReporter,
    private val reportingFeature: FeatureFlags
) {
    val isReportingEnabled: Boolean
        get() = reportingFeature.slothReportingEnabled
}
