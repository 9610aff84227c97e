package app.challenge

import gesture.GestureListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import pointer.PointerScope
import tracker.DragTracker
import java.util.concurrent.CancellationException

// A cancelled gesture loop is reported on the node's channel; it is rethrown only once this scope is no longer active.
suspend fun CoroutineScope.loadChallengeJob(
    model: DragNode,
    context: PointerScope,
    listener: GestureListener,
    f: DragTracker,
    m: DragCallback,
    l: DragCallback,
    handler: DragDeltaHandler,
) {
    try {
        val p1 = model.orientation
        val action = kotlin.jvm.internal.x()
        awaitGestures(context, DragGestureJob(l, action, p1, listener, handler, m, f, null))
    } catch (e: CancellationException) {
        // trySend never suspends, so the cancel event can still be posted from a cancelled
        // coroutine; a missing channel skips it.
        model.eventChannel?.trySend(DragCancelledEvent)
        // While the scope stays active, the cancellation came from the gesture loop alone and is
        // swallowed so the caller keeps running.
        if (!isActive) throw e
    }
}
