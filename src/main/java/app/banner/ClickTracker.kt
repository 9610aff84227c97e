/*
 * Refetches tray tasks without the loading flag, then reports a banner click event for Android and
 * iOS.
 */
package app.banner

import app.analytics.SessionInfo
import app.analytics.toAnalyticsParams
import tracking.EventCategory
import tracking.Platform

class ClickTracker(private val coordinator: TrayViewModel) {
    suspend fun track() {
        // Fetched first so that the pending and task counts sent with the event are read after the
        // refresh call.
        coordinator.fetchTasks(showLoading = false)
        coordinator.actionHandler.reportEvent(
            eventName = "button_click_yteam_tray_banner_banner",
            elementId = "tray",
            eventCategory = EventCategory,
            eventTitle = "Клик на виджет трэя",
            platforms = setOf(Platform.ANDROID, Platform.IOS),
            parameters = *SessionInfo(
                pendingCount = coordinator.pendingCount,
                taskCount = coordinator.taskCount
            ).toAnalyticsParams()
        )
    }
}
