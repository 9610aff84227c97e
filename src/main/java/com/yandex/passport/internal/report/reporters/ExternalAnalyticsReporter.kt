/*
 * Reports external analytics for a track. The uid and track id come first, followed by one
 * key–value pair for each map entry, and everything is passed as a
 * GetAuthorizationUrlSuccessEvent. isEnabled mirrors the externalAnalytics flag.
 */
package com.yandex.passport.internal.report.reporters

import reporting.UseCase
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.GetAuthorizationUrlSuccessEvent
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportPair
import com.yandex.passport.internal.report.ReportParameter

class ExternalAnalyticsReporter(
    eventReporter: EventReporter,
    private val feature: FeatureFlags,
) : UseCase(eventReporter) {

    companion object {
        /**
         * Appends entries in the map's iteration order. A null value becomes the string "null",
         * because toString is called on the nullable value.
         */
        fun putMapEntries(list: MutableList<ReportParameter>, map: Map<String, String?>) {
            for ((key, value) in map) {
                list.add(ReportPair(key, value.toString()))
            }
        }
    }

    override val isEnabled: Boolean get() = feature.externalAnalytics

    fun reportExternalAnalytics(uid: String, trackId: String, externalAnalyticsMap: Map<String, String?>) {
        // An empty map still yields an event with just the uid and track id.
        val params = mutableListOf<ReportParameter>(ReportPair(uid, 3), ReportField(trackId, 27))
        putMapEntries(params, externalAnalyticsMap)
        val event = GetAuthorizationUrlSuccessEvent
        reportEvent(event, *params.toTypedArray())
    }
}
