package com.yandex.passport.internal.analytics

/**
 * The errors the sign-in screens report on their current screen.
 */
object ReportEvent {
    @JvmField val error = AnalyticsException("error")
}
