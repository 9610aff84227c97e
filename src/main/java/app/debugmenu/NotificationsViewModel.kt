/*
 * Backs the notification settings screen. At creation it refreshes the stored disabled channels,
 * starts feeding the disabled-channel flow into NotificationGroupsCollector, and snapshots the
 * system notification setting. Event switches write back through the same notifications manager.
 */
package app.debugmenu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutine.CalendarLayersRepository
import app.filters.ui.NotificationsMarker
import app.flow.collect.ServiceCatalog
import listitems.ListItem
import app.navigation.Navigator
import app.notifications.NotificationChannelsManager
import app.services2.ServiceFormatter
import app.sync2.NotificationGroupsCollector
import app.services3.ServicePushSettingsEventVO
import kotlinx.coroutines.launch
import ui.UiResources
import app.ui2.TimeProvider2

class NotificationsViewModel(
    val pushNotificationRepository: NotificationChannelsManager,
    val navigator: Navigator,
    val servicesRepository: ServiceCatalog,
    val serviceFormatter: ServiceFormatter,
    val calendarLayersRepository: CalendarLayersRepository,
    val featureFlags: TimeProvider2,
) : ViewModel(), NotificationsMarker {
    val channelList = mutableStateOf<List<ListItem>>(emptyList())
    val notificationsEnabled: MutableState<Boolean>

    init {
        val repo = pushNotificationRepository
        repo.refreshDisabledChannels()
        val flow = repo.disabledChannelsFlow
        UiResources.launchCollect(
            flow,
            viewModelScope,
            NotificationGroupsCollector(this),
        )
        // The value is read once here and nothing in this class updates notificationsEnabled
        // later. The property has no initializer, so this assignment is required.
        val enabled = repo.notificationManager.areNotificationsEnabled()
        notificationsEnabled = mutableStateOf(!enabled)
    }

    /** An event's switch: its key joins the stored set of switched-off events, or leaves it when it is in [disabled]. */
    fun onEventToggled(event: ServicePushSettingsEventVO, disabled: Set<String>) {
        // Example: if key "a" is absent from disabled, this calls setDisabled("a", true); if it is
        // present, it calls setDisabled("a", false). The write runs in viewModelScope and is
        // cancelled with the view model.
        viewModelScope.launch { pushNotificationRepository.setDisabled(event.key, event.key !in disabled) }
    }
}
