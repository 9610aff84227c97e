/*
 * Describes a body written by a suspending handler: writeTo passes the target channel and
 * continuation to the stored Function2, and the given content type, with null status and length,
 * describes the reply.
 */
package content;

import io.ktor.http.ContentType;
import io.ktor.http.HttpStatusCode;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import io.ktor.utils.io.ByteWriteChannel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReplyContent extends OutgoingContent {
    public final Function2 handler;
    public final ContentType contentType;
    /**
     * Status and length are always null, since no constructor sets them, and headers stay the
     * inherited empty set.
     */
    public final HttpStatusCode status = null;
    public final Long contentLength = null;

    public ReplyContent(Function2 handler, ContentType contentType) {

        super();
        this.handler = handler;
        this.contentType = contentType;
    }

    @Override
    public final Long getContentLength() {
        return this.contentLength;
    }

    @Override
    public final ContentType getContentType() {
        return this.contentType;
    }

    @Override
    public final HttpStatusCode getStatus() {
        return this.status;
    }

    /**
     * The handler's own result is dropped: COROUTINE_SUSPENDED is passed back so the caller
     * suspends too, and any other value becomes Unit.INSTANCE.
     */
    public final Object writeTo(ByteWriteChannel channel, Continuation continuation) {
        Object result = this.handler.invoke(channel, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
