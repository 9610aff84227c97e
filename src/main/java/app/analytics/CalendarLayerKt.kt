/*
 * Reports a failure to update the user's calendar layer as an analytics event, wrapping the
 * throwable in AnalyticsError, for Android and iOS.
 */
package app.analytics

import tracking.AnalyticsError
import tracking.Platform
import analytics.AnalyticsReporter

fun AnalyticsReporter.logCalendarLayerError(error: Throwable) {
    reportEvent(
        "update_calendar_layer_error",
        "push_notifications",
        AnalyticsError(error),
        "Ошибка обновления календарного слоя пользователя",
        setOf(Platform.ANDROID, Platform.IOS)
    )
}
