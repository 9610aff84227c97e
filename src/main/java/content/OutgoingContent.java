/*
 * Base for outgoing response bodies: subclasses must give a content length, while content type and
 * status default to null and headers default to the empty Headers set.
 */
package content;

import io.ktor.http.ContentType;
import io.ktor.http.Headers;
import io.ktor.http.HttpStatusCode;

public abstract class OutgoingContent {

    public OutgoingContent() {
    }

    public abstract Long getContentLength();

    public ContentType getContentType() {
        return null;
    }

    public HttpStatusCode getStatus() {
        return null;
    }

    public Headers getHeaders() {
        return Headers.Companion.getEmpty();
    }
}
