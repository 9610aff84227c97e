package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.badges.Badge
import com.yandex.passport.internal.report.ClickAccountEvent
import com.yandex.passport.internal.report.ClientUidParam
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportField
import reporting.UseCase

/**
 * Has no feature flag of its own, so it depends on UseCase's default gating.
 */
internal class BadgesReporter(eventReporter: EventReporter) : UseCase(eventReporter) {

    /**
     * Badge ids are copied into an ArrayList; an empty badge list still sends the report.
     */
    fun reportBadges(uid: Long, badges: List<Badge>) {
        report(
            ClickAccountEvent.INSTANCE,
            ClientUidParam(uid.toString(), 3),
            ReportField(ArrayList(badges.map { it.id }))
        )
    }
}
