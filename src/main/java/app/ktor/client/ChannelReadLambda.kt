/*
 * Returns a writer block that streams a WriteChannelContent into the scope's channel; any other
 * content type fails the cast.
 */
package app.ktor.client

import content.OutgoingContent
import content.WriteChannelContent
import io.ktor.utils.io.WriterScope

internal fun channelWriter(source: OutgoingContent): suspend WriterScope.() -> Unit = {
    (source as WriteChannelContent).writeTo(channel)
}
