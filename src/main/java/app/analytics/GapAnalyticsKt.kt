/*
 * Sends the two gap-feature analytics events through the reporter, each tagged for Android and
 * iOS, and converts a drag-and-drop event into a packed position.
 */
package app.analytics

import android.view.DragEvent
import kotlin.Pair as AnalyticsParam
import androidx.compose.ui.draganddrop.DragAndDropEvent as DragEventHolder
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import tracking.AnalyticsSource
import tracking.Platform
import analytics.AnalyticsReporter

/**
 * action may be null and is forwarded as is, null included, as the "action" parameter.
 */
fun AnalyticsReporter.logGapAction(
    isOwner: Boolean,
    screen: String,
    action: String?,
    isSuccess: Boolean
) {
    reportEvent(
        "gap_action",
        "gap",
        AnalyticsSource,
        "Клик на финальное действие на ГЭП-экранах",
        setOf(Platform.ANDROID, Platform.IOS),
        AnalyticsParam("is_owner", isOwner),
        AnalyticsParam("screen", screen),
        AnalyticsParam("action", action),
        AnalyticsParam("is_success", isSuccess)
    )
}

fun AnalyticsReporter.logGapScreenShow(isOwner: Boolean, screen: String) {
    reportEvent(
        "gap_screen_show",
        "gap",
        AnalyticsSource,
        "Переход на экран в рамках фичи ГЭПов",
        setOf(Platform.ANDROID, Platform.IOS),
        AnalyticsParam("is_owner", isOwner),
        AnalyticsParam("screen", screen)
    )
}

// Packs the drag position: x in the high 32 bits, y in the low 32 bits.
fun DragEventHolder.dragEventToPosition(): Long {
    val dragEvent = toAndroidDragEvent()
    val x = dragEvent.x
    val y = dragEvent.y
    // Masking y is required because a negative float such as -1f has raw bits 0xBF800000, which
    // toLong sign-extends; without the mask, the high word holding x would be overwritten with
    // ones.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
