/*
 * Sends an AmEvent to the delegate's reporter only while the delegate has reporting enabled, and
 * otherwise drops it.
 */
package com.yandex.passport.sloth

import com.yandex.passport.internal.features.getWebEventName
import com.yandex.passport.internal.sloth.ReportDelegate
import reporting.AmEvent

class AmEventReporter(
    val delegate: ReportDelegate
) {
    fun report(event: AmEvent) {
        if (delegate.isReportingEnabled) {
            // The event name is a fixed prefix followed by the web name for the event's code.
            val eventName = StringBuilder()
                .append("sloth.reportWebAmEvent.")
                .append(getWebEventName(event.code))
                .toString()

            delegate.reporter.report(eventName, event.params)
        }
    }
}
