package com.yandex.passport.internal.sso

import com.yandex.passport.internal.analytics.AnalyticsEvents
import io.appmetrica.analytics.IReporterYandex

class ExceptionReporterHandler(private val reporter: IReporterYandex) : (Exception) -> Unit {
    override fun invoke(ex: Exception) {
        reporter.reportError(AnalyticsEvents.ERROR.eventName, ex)
    }
}
