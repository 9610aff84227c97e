/*
 * Builds a coroutine that, when the requested rectangle lies outside the responder's viewport,
 * queues a scroll request and suspends until its continuation is resumed or cancelled. The queue
 * is walked from newest to oldest, comparing rectangles, and the new request goes right after the
 * newest one whose rectangle contains it. Queued requests whose rectangles only partly overlap or
 * miss the new one are cancelled together with every newer entry.
 */
package app.layout

import app.layout.scroll.ScrollRequest
import app.ui.bounds.BoundsSource
import app.ui.nodes.NodeCoordinates
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal fun requesterRelocation(
    node: RelocationResponderNode,
    layoutCoordinates: NodeCoordinates,
    request: BoundsSource
): suspend CoroutineScope.() -> Unit = {
    val contentNode = node.responder
    val localRect = LocalBoundsRequest(node, layoutCoordinates, request)
    val rect = localRect()
    if (rect != null && !contentNode.isInView(rect, contentNode.viewportSize)) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val pending = ScrollRequest(localRect, continuation)
            val queue = contentNode.requestQueue
            // Bounds are computed again here; if they are now null the caller resumes at once and
            // nothing is queued.
            val bounds = localRect()
            if (bounds == null) {
                continuation.resume(Unit)
            } else {
                // Cancelling the caller takes its request back out of the queue.
                continuation.invokeOnCancellation { queue.remove(pending) }
                val list = queue.requests
                val indices = 0 until list.size
                val first = indices.first
                var i = indices.last
                var inserted = false
                // Walks the queued requests from newest to oldest.
                if (first <= i) {
                    while (true) {
                        val candidateRect = (list.content[i] as ScrollRequest).currentBounds()
                        if (candidateRect != null) {
                            val t = bounds.intersect(candidateRect)
                            // The new rectangle lies inside this queued one, e.g. new
                            // (10,10,20,20) inside queued (0,0,100,100) intersects to the new
                            // rectangle, so the request goes right after it.
                            if (t == bounds) {
                                list.add(i + 1, pending)
                                inserted = true
                                break
                            }
                            // Neither rectangle contains the other, so this entry and all newer
                            // ones are cancelled; a queued rectangle lying wholly inside the new
                            // one is kept and the walk goes on.
                            if (t != candidateRect) {
                                val cancel = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                var j = list.size - 1
                                if (i <= j) {
                                    while (true) {
                                        (list.content[j] as ScrollRequest).continuation.cancel(cancel)
                                        if (j == i) {
                                            break
                                        }
                                        j--
                                    }
                                }
                            }
                        }

                        if (i == first) {
                            break
                        }
                        i--
                    }
                }
                // No queued rectangle contains the new one, so it goes to index 0, the oldest
                // position.
                if (!inserted) {
                    list.add(0, pending)
                }
                // An animation is launched only when none is already running.
                if (!contentNode.isAnimationRunning) {
                    contentNode.launchAnimation()
                }
            }
        }
    }
}
