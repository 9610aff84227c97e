package app.sync2

import app.messaging.MessagingToken as PushToken
import app.messaging.MessagingTokenType as PushProvider
import app.notifications.XivaSubscriber
import app.subscriptions.DisabledEvents
import java.util.HashSet
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Kind 20 of the merged EventCollector kept apart (the rest of that class waits on other parts):
 * subscribes the push token of the current account, with the events of its services that are not
 * switched off, through the subscriber [target].
 */
class PushTokenCollector(
    val target: Any,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) = registerPushTokens(value as Triple<List<Long?>, PushToken, Set<String>>)

    suspend fun registerPushTokens(input: Triple<List<Long?>, PushToken, Set<String>>) {
        val uids = input.first
        val token = input.second
        val disabled = input.third
        // An empty uid list means there is nothing to subscribe, so the token is ignored.
        if (uids.isEmpty()) return

        // With two uids the first is the previous account and the second the current one.
        val previousUid: Long?
        val currentUid: Long?
        if (uids.size == 1) {
            // A single null uid ends the call, because there is no previous account to fall back
            // on.
            currentUid = uids.first() ?: return
            previousUid = null
        } else {
            previousUid = uids[0]
            currentUid = uids[1]
        }

        val uid: Long
        val filters: List<DisabledEvents>
        // With no current account the previous uid is subscribed with no filters, so nothing is
        // filtered out for it.
        if (currentUid == null) {
            if (previousUid == null) return
            uid = previousUid
            filters = emptyList()
        } else {
            val subscriber = target as XivaSubscriber
            // Waits for the first emission of the services flow, so this suspends until the
            // repository has produced a list.
            filters = subscriber.servicesRepository.filteredServices.first().mapNotNull { service ->
                val ui = subscriber.serviceFormatter.format(service)
                val tag = service.pushSettings?.tag.orEmpty()
                val events = ui.pushSettings?.events ?: emptyList()
                // A service whose tag is in the disabled set produces no filter entry.
                if (!disabled.contains(tag)) {
                    val keys = events.mapTo(HashSet()) { it.key }
                    // The event keys of the service minus the disabled set. For example, keys {a,
                    // b} with disabled {b} give {a}; an empty result adds no entry.
                    val disabledKeys = keys - disabled
                    if (disabledKeys.isNotEmpty()) DisabledEvents(tag, disabledKeys) else null
                } else {
                    null
                }
            }
            uid = currentUid
        }

        val subscriber = target as XivaSubscriber
        // This uid is never subscribed.
        if (uid == 1906442606L) return
        // The provider picks both the transport name and the application id sent with the
        // subscription.
        when (token.type) {
            PushProvider.FIREBASE -> subscriber.subscribe(token.value, "fcm", "com.example.calendar_app", uid, filters)
            PushProvider.HUAWEI -> subscriber.subscribe(token.value, "hms", "com.example.calendar_huawei_app", uid, filters)
        }
    }
}
