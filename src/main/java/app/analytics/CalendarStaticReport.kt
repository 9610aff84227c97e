package app.analytics

import analytics.AnalyticsReporter
import tracking.AnalyticsError
import tracking.Platform

/**
 * Reported for Android only, with an error wrapper that carries no throwable.
 */
fun AnalyticsReporter.logEmptyCalendarStaticFile() {
    reportEvent(
        "found_empty_static_file [calendar]",
        "calendar",
        AnalyticsError(null),
        "В закешированной статике Календаря обнаружен пустой файл",
        setOf(Platform.ANDROID)
    )
}
