/*
 * Use case with no events of its own, whose isEnabled reads the featureEnabled flag again on every
 * access.
 */
package com.yandex.passport.internal.report.reporters

import reporting.UseCase
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter

internal class FeatureEnabledReporter(
    eventReporter: EventReporter,
    private val feature: FeatureFlags
) : UseCase(eventReporter) {

    override val isEnabled: Boolean get() {
        return feature.featureEnabled
    }
}
