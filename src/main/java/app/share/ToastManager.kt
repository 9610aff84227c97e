package app.share

import com.bumptech.glide.d_2

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow

import resource.StringResourceRef

/**
 * Queues toast events for a single collector. The channel is unbounded, so posting never suspends.
 */
class ToastManager {
    val events = Channel<ToastEvent>(Channel.UNLIMITED)
    val eventsFlow = events.consumeAsFlow()

    /**
     * The status argument is ignored, and every event is sent with the fixed value 1.
     */
    fun post(resource: StringResourceRef, status: d_2) {
        events.trySend(ToastEvent(resource, 1))
    }
}
