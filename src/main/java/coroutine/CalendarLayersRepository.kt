/*
 * Reads the user's default calendar layer and rewrites its notification list. One operation strips
 * every notification on the "yandex-team-mobile" channel, and the other appends a default
 * CalendarLayerNotification when that channel is absent. Both fetch through fetchLayersResponse,
 * return quietly when no default layer is found, and send the whole edited layer back to the same
 * base URL. Fetch failures are reported as an analytics event and update failures through
 * logCalendarLayerError. Neither kind of failure is rethrown.
 */
package coroutine

import analytics.AnalyticsReporter
import app.analytics.logCalendarLayerError
import app.calendar.dto2.CalendarLayer
import app.calendar.dto2.CalendarLayerNotification
import tracking.AnalyticsError
import tracking.Platform

class CalendarLayersRepository internal constructor(
    private val api: CalendarLayersApi,
    private val reporter: AnalyticsReporter,
) {
    /**
     * Removes the "yandex-team-mobile" notifications from the default layer, if it has any.
     */
    suspend fun getLayers() {
        // A null result means either a failed fetch or a response with no default layer.
        val layer = fetchLayersResponse() ?: return

        // This is only a presence check, and when no such notification exists no request is sent.
        val yandexTeamLayer = layer.notifications.firstOrNull { notification ->
            notification.channel == "yandex-team-mobile"
        } ?: return

        try {
            // The copy keeps every other field of the layer and removes all matching
            // notifications, not just the first.
            layer
                .copy(
                    notifications = layer.notifications
                        .filter { notification ->
                            notification.channel != "yandex-team-mobile"
                        }
                )
                .let { updated ->
                    api.client.sendRequestWithoutRequestId(
                        url = api.baseUrl,
                        callback = { LayerUpdateRequest(updated)(this) },
                    )
                }

        } catch (t: Throwable) {
            reportError(t)
        }
    }

    /**
     * Adds a new [CalendarLayerNotification] to the default layer unless it already has a "yandex-team-mobile" one.
     */
    suspend fun removeMobileLayers() {
        val layer = fetchLayersResponse() ?: return

        val yandexTeamLayer = layer.notifications.firstOrNull { notification ->
            notification.channel == "yandex-team-mobile"
        }

        // Any existing notification on this channel blocks the append, so repeated calls add at
        // most one.
        if (yandexTeamLayer != null) return

        try {
            layer
                .copy(
                    notifications = layer.notifications
                        .plus(CalendarLayerNotification())
                )
                .let { updated ->
                    api.client.sendRequestWithoutRequestId(
                        url = api.baseUrl,
                        callback = { LayerUpdateRequest(updated)(this) },
                    )
                }
        } catch (t: Throwable) {
            reportError(t)
        }
    }

    private suspend fun fetchLayersResponse(): CalendarLayer? {
        // Any throwable from the fetch is reported with both platforms tagged and becomes a null
        // result.
        val response = try {
            api.fetchUserLayers()
        } catch (t : Throwable) {
            reporter.reportEvent(
                event = "get_calendar_layers_error",
                component = "push_notifications",
                source = AnalyticsError(t),
                message = "Ошибка получения календарных слоев пользователя",
                platforms = setOf(Platform.ANDROID, Platform.IOS),
            )
            return null
        }

        // Only the first model is consulted, and an empty model list, missing data or no layer
        // with isDefault gives null.
        return response
            .models
            .takeUnless { layers ->
                layers.isEmpty()
            }
            ?.first()
            ?.data
            ?.layers
            ?.firstOrNull { it.isDefault }
    }

    private fun reportError(th: Throwable) {
        reporter.logCalendarLayerError(th)
    }
}
