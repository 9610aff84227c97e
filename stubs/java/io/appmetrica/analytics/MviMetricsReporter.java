// Stand-in for the analytics SDK's screen-metrics callback (io.appmetrica): the app implements it
// to decide which computed metrics go on to the performance library.
package io.appmetrica.analytics;

import java.util.Map;

public interface MviMetricsReporter {
    enum KeyMetric { }

    enum AdditionalMetric { }

    enum StartupType { }

    enum ReportToPulse { REPORT }

    enum ReportToPulseTotal { REPORT_TOTAL_AND_STARTUP_SPECIFIC }

    ReportToPulse reportKeyMetric(MviScreen screen, KeyMetric keyMetric, long ts, double metric, String params, StartupType startupType);

    ReportToPulse reportAdditionalMetric(MviScreen screen, AdditionalMetric metric, long ts, StartupType startupType);

    ReportToPulseTotal reportTotalScore(MviScreen screen, double score, Map params, StartupType startupType);
}
