/*
 * Writes an outgoing request body into a blocking OutputStream, choosing the copy strategy by
 * content type. A reply body is bridged by starting a writer coroutine in ApplicationScope under
 * the caller's context and copying the channel it fills.
 */
package app.ktor.client

import app.coroutines3.EmptyContent
import app.exceptions.NoMatchingBranchException
import app.http.AvatarAccountData
import app.io.copyTo
import app.scope.ApplicationScope
import content.BytesContent
import content.ChannelContent
import content.OutgoingContent
import content.ReplyContent
import io.ktor.utils.io.writer
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext

val supportedEncodings = listOf(
    AvatarAccountData.Primary,
    AvatarAccountData.Secondary
)

suspend fun writeBody(content: OutgoingContent, out: OutputStream, context: CoroutineContext) {
    // use closes out even when a branch throws, including the NoMatchingBranchException for
    // unrecognised content types.
    out.use {
        when (content) {
            is BytesContent -> out.write(content.bytes())
            is ChannelContent -> content.channel().copyTo(out, Long.MAX_VALUE)
            is ReplyContent -> ApplicationScope.writer(context) {
                content.writeTo(channel)
            }.channel.copyTo(out, Long.MAX_VALUE)
            is EmptyContent -> {}
            else -> throw NoMatchingBranchException(0)
        }
    }
}
