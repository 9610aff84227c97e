/*
 * Reporter with no report methods of its own: isEnabled follows the subscribed-for-report-events
 * flag, read on each access.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import reporting.UseCase

class SubscriptionFeatureReporter(
    eventReporter: EventReporter,
    val feature: FeatureFlags
) : UseCase(eventReporter) {

    override val isEnabled: Boolean
        get() = feature.isSubscribedForReportEvents
}
