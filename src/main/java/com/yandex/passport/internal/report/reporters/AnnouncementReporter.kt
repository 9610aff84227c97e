/*
 * Turns an Announcement into a single report call of ReceivedEvent. The call is gated by the
 * announcing-report flag, which is read each time isEnabled is accessed.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.core.announcing.Announcement
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReceivedEvent
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportPair
import com.yandex.passport.internal.report.ReportParameter
import reporting.UseCase

class AnnouncementReporter(
    eventReporter: EventReporter,
    val feature: FeatureFlags
) : UseCase(eventReporter) {

    override val isEnabled: Boolean
        get() = feature.isAnnouncingReportEnabled

    /**
     * Builds the parameter list in a fixed order: id, subtitle, body, title, source. Null optional
     * fields are left out rather than sent empty, so an announcement whose subtitle, body and
     * title are all null yields just two parameters.
     */
    fun reportAnnouncement(announcement: Announcement) =
        reportAll(
            ReceivedEvent.instance,
            buildList<ReportParameter> {
                // The id is added first and always, with an extra false argument that no other
                // entry in this list passes.
                add(ReportField(announcement.id, 2, false))
                announcement.subtitle?.let { add(ReportPair(it, 17)) }
                announcement.body?.let { add(ReportField(it, 16)) }
                announcement.title?.let { add(ReportPair(it, 13)) }
                add(ReportPair(announcement.source, 21))
            }
        )
}
