package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.badges.Badge
import com.yandex.passport.internal.report.ClickAccountEvent
import com.yandex.passport.internal.report.ClientUidParam
import com.yandex.passport.internal.report.Event
import com.yandex.passport.internal.report.BadgesEvent
import com.yandex.passport.internal.report.ReportPair
import com.yandex.passport.internal.ui.bouncer.model.BouncerResultBase
import com.yandex.passport.internal.ui.bouncer.model.CommonAccount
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

    /** The badges of the loaded accounts, each account's uid with its badge ids. */
    fun sendBadgesInfo(accounts: List<BouncerResultBase>) = sendAccountsBadges(BadgesInfoEvent, accounts)

    /** The same as [sendBadgesInfo], as the event of the bouncer's start. */
    fun sendBadgesOnStartInfo(accounts: List<BouncerResultBase>) = sendAccountsBadges(BadgesOnStartInfoEvent, accounts)

    private fun sendAccountsBadges(event: Event, accounts: List<BouncerResultBase>) {
        report(
            event,
            *accounts.filterIsInstance<CommonAccount>().map { account ->
                ReportPair(account.masterAccount.uid.value.toString(), account.badges.joinToString { it.id })
            }.toTypedArray()
        )
    }
}

/** Event "info" under badges: the badges of the accounts the bouncer loaded. */
internal object BadgesInfoEvent : Event(BadgesEvent, "info")

/** Event "on_start_info" under badges: the badges of the accounts loaded as the bouncer starts. */
internal object BadgesOnStartInfoEvent : Event(BadgesEvent, "on_start_info")
