/*
 * Implements the analytics library's MVI metrics reporter. Key metrics and total scores are
 * written to the debug log, and all three callbacks tell the library to report, whatever they
 * receive.
 */
package app.metrica

import logging.Logger as DebugLog
import io.appmetrica.analytics.MviMetricsReporter
import io.appmetrica.analytics.MviScreen

class AppMetricaMviReporter : MviMetricsReporter {

    override fun reportKeyMetric(
        screen: MviScreen,
        keyMetric: MviMetricsReporter.KeyMetric,
        ts: Long,
        metric: Double,
        params: String,
        startupType: MviMetricsReporter.StartupType,
    ): MviMetricsReporter.ReportToPulse {
        DebugLog.log("reportKeyMetric screen=" + screen.getName() + " score=" + metric)
        // Always answers REPORT for any screen, metric or startup type, so no key metric is held
        // back here.
        return MviMetricsReporter.ReportToPulse.REPORT
    }

    override fun reportAdditionalMetric(
        p0: MviScreen,
        p1: MviMetricsReporter.AdditionalMetric,
        ts: Long,
        p3: MviMetricsReporter.StartupType,
    ): MviMetricsReporter.ReportToPulse {
        // Unlike the other two callbacks this one logs nothing, but it still returns REPORT
        // unconditionally.
        return MviMetricsReporter.ReportToPulse.REPORT
    }

    override fun reportTotalScore(
        screen: MviScreen,
        score: Double,
        params: Map<*, *>,
        startupType: MviMetricsReporter.StartupType,
    ): MviMetricsReporter.ReportToPulseTotal {
        DebugLog.log("reportTotalScore screen=" + screen.getName() + " score=" + score)
        // Every total score gets the same answer, with both the total and the startup-specific
        // report requested.
        return MviMetricsReporter.ReportToPulseTotal.REPORT_TOTAL_AND_STARTUP_SPECIFIC
    }
}
