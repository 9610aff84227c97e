package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.report.EventReporter
import reporting.UseCase

/**
 * Has no feature flag of its own, so it depends on UseCase's default gating.
 */
class ConfigReporter(eventReporter: EventReporter) : UseCase(eventReporter)
