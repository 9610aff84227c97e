/*
 * Turns any exception passed in into an error report to the AppMetrica reporter, filed under the
 * ERROR analytics event name.
 */
package com.yandex.passport.internal.sso

import com.yandex.passport.internal.analytics.AnalyticsEvent
import io.appmetrica.analytics.IReporterYandex

class ExceptionReporterHandler(private val reporter: IReporterYandex) : (Exception) -> Unit {
    override fun invoke(ex: Exception) {
        reporter.reportError(AnalyticsEvent.ERROR.name, ex)
    }
}
