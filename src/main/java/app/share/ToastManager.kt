/*
 * Queues toast messages in an unbounded channel that the UI collects as a flow.
 */
package app.share

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

import resources.StringResourceRef

class ToastManager {
    val events = Channel<ToastMessage>(Channel.UNLIMITED)
    val eventsFlow = events.receiveAsFlow()

    fun post(resource: StringResourceRef, status: Any?) {
        // trySend never suspends, so callers need no coroutine.
        events.trySend(ToastStringResource(resource, 1))
    }
}
