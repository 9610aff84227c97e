package app.call

import app.response.HttpResponse
import io.ktor.utils.io.discard

/**
 * Runs the block and then drains any unread body; failures from the block and from discard are
 * both swallowed.
 */
public suspend inline fun ReadLoopCoroutine(call: HttpResponse, block: suspend (response: HttpResponse) -> Unit) {
    runCatching { block(call) }
    with(call.content) { if (!isClosedForRead) runCatching { discard(Long.MAX_VALUE) } }
}
