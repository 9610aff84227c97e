package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import reporting.UseCase

/**
 * Reports the challenge screens' events (the component's challenge reporter, id 18 of
 * RequestFactory2, handed to the challenge helper), gated by the general report flag.
 */
class ChallengeReporter(
    eventReporter: EventReporter,
    val feature: FeatureFlags
) : UseCase(eventReporter) {

    override val isEnabled: Boolean
        get() = feature.isReportEnabled
}
