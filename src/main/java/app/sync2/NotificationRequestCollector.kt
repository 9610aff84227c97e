package app.sync2

import app.messaging.NotificationRequest
import app.notifications.NotificationDependencies
import app.notifications.showNotification
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 19 of the merged EventCollector kept apart (the rest of that class waits on other parts):
 * shows each push request as a notification through the dependencies [target].
 */
class NotificationRequestCollector(
    val target: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val request = value as NotificationRequest
        val deps = target as NotificationDependencies
        // Nothing is shown while notifications are disabled at the system level, and the
        // request is dropped, not queued.
        if (deps.notificationManager.areNotificationsEnabled()) {
            // Shown from the dependencies' own launcher, so emit returns without waiting
            // for the notification.
            deps.launcher.launch { deps.showNotification(request) }
        }
    }
}
