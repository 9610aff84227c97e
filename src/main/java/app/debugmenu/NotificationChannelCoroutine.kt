/*
 * Applies a notification channel switch. If the system reports the channel as off, it sends the
 * channel id to the navigator's screen channel and stops. Otherwise, for the two calendar
 * channels, it either fetches calendar layers or removes mobile ones. Any other channel id does
 * nothing after the check.
 */
package app.debugmenu

import coroutine.CalendarLayersRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class NotificationChannelCoroutine(
    val viewModel: NotificationsViewModel,
    val channelId: String,
    val includeMeetings: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val enabled = viewModel.pushNotificationRepository.isChannelEnabled(channelId)
        if (!enabled) {
            viewModel.navigator.events.screenChannel.send(channelId)
            return
        }
        var layersManager: CalendarLayersRepository
        if (channelId == "calendar-meeting-reminder") {
            if (includeMeetings) {
                layersManager = viewModel.calendarLayersRepository
                layersManager.getLayers()
            } else {
                layersManager = viewModel.calendarLayersRepository
                layersManager.removeMobileLayers()
            }
        }
        if (channelId == "calendar") {
            if (includeMeetings) {
                layersManager = viewModel.calendarLayersRepository
                layersManager.getLayers()
            } else {
                // The general calendar channel keeps mobile layers while meeting reminders stay
                // enabled. Example: with includeMeetings false and a disabled set of
                // {"calendar-meeting-reminder"}, layers are left alone; with an empty set, they
                // are removed.
                val disabled = viewModel.pushNotificationRepository.disabledChannelsFlow
                val set = disabled.first()
                val containsMeeting = set.contains("calendar-meeting-reminder")
                if (!containsMeeting) {
                    layersManager = viewModel.calendarLayersRepository
                    layersManager.removeMobileLayers()
                }
            }
        }
    }
}
