/*
 * Writes the held content, cast to ReplyContent, into the given input's a member when run.
 */
package app.callbacks

import content.OutgoingContent
import content.ReplyContent
import io.ktor.utils.io.H_2

class ReadChannelCoroutine(
    val handler: OutgoingContent
) {
    suspend fun run(input: H_2) {
        (handler as ReplyContent).writeTo(input.a)
    }
}
