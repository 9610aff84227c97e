package app.sync2

import app.debugmenu.LaunchAction
import app.debugmenu.NotificationsViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import listitems.ExpandableGroup
import listitems.NamedFlagItem

/**
 * Kind 26 of the merged EventCollector kept apart (the rest of that class waits on other parts):
 * the notification settings' groups, one per service with a push channel, rebuilt from the set of
 * switched-off channels and events on each emission.
 */
class NotificationGroupsCollector(
    val target: Any,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) = buildItems(value as Set<String>)

    /**
     * The set holds the tags of switched-off services and the keys of switched-off events;
     * anything absent from it is shown as enabled.
     */
    suspend fun buildItems(set: Set<String>) {
        val vm = target as NotificationsViewModel
        val services = vm.servicesRepository.filteredServices.first()
        val groups = services.map { service ->
            val ui = vm.serviceFormatter.format(service)
            val tag = service.pushSettings?.tag.orEmpty()
            val events = ui.pushSettings?.events ?: emptyList()
            // A service is enabled exactly when its tag is not in the set.
            val contains = set.contains(tag)
            val isEnabled = !contains
            // The action captures isEnabled as it is now, so the toggle reports the state shown
            // when these items were built.
            val onToggle = LaunchAction(vm, tag, isEnabled)
            // A switched-off service, or one without events, cannot be expanded.
            val isExpandable = !contains && events.isNotEmpty()
            val items = events.mapTo(ArrayList<Any?>()) { event ->
                NamedFlagItem(event.title, !set.contains(event.key), { vm.onEventToggled(event, set) })
            }
            ExpandableGroup(ui.title, isEnabled, onToggle, isExpandable, items)
        }
        // Replaces the whole list at once, so every group is rebuilt on each emission.
        vm.channelList.value = groups
    }
}
