/*
 * Outgoing content whose body is read from a ByteReadChannel that each subclass supplies through
 * getChannel.
 */
package content;

import io.ktor.utils.io.ByteReadChannel;

public abstract class ChannelContent extends OutgoingContent {

    public ChannelContent() {
    }

    public abstract ByteReadChannel getChannel();
}
