/*
 * Use case with no reporting methods, whose isEnabled is read afresh from the featureFlag flag
 * each time it is checked.
 */
package com.yandex.passport.internal.report.reporters

import reporting.UseCase
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter

internal class FeatureFlagReporter(
    eventReporter: EventReporter,
    private val feature: FeatureFlags
) : UseCase(eventReporter) {

    override val isEnabled: Boolean get() {
        return feature.featureFlag
    }

}
