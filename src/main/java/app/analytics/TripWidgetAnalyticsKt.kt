/*
 * Reports clicks on trip widget documents and on the trip widget itself, each for Android and iOS.
 * It also offers a placer shortcut that links a modifier with a zero second offset.
 */
package app.analytics

import hc.AnalyticsParam
import ic.CollectionUtils2
import q3.Placer
import vh.AnalyticsSource
import vh.Platform
import w1.Modifier
import analytics.AnalyticsReporter

fun AnalyticsReporter.logTripDocumentClick(id: Int, extension: String, action: BindingCoroutine) {
    reportEvent(
        "trip_widget_document_click",
        "trip",
        AnalyticsSource,
        "Клик на документ",
        CollectionUtils2.toSet(Platform.ANDROID, Platform.IOS),
        AnalyticsParam("id", id),
        AnalyticsParam("extension", extension),
        AnalyticsParam("action_type", action)
    )
}

/**
 * dateStr and click may be null. step and click are sent as their value, while
 * logTripDocumentClick sends action itself.
 */
fun AnalyticsReporter.logTripWidgetClick(
    id: Int, dateStr: String?, durationDays: Int,
    avatar: AvatarViewHolder, step: CancelGapContinuation, click: FindGapContinuation?
) {
    reportEvent(
        "trip_widget_click",
        "trip",
        AnalyticsSource,
        "Тапы на виджет командировок",
        CollectionUtils2.toSet(Platform.ANDROID, Platform.IOS),
        AnalyticsParam("id", id),
        AnalyticsParam("date_str", dateStr),
        AnalyticsParam("duration_days", durationDays),
        AnalyticsParam("step", step.value),
        AnalyticsParam("click_type", click?.value)
    )
}

/**
 * offset defaults to 0f, so a bare call links with both offsets at zero.
 */
fun Placer.placeWithOffset(modifier: Modifier, offset: Float = 0f) {
    linkTo(modifier, offset, 0f)
}
