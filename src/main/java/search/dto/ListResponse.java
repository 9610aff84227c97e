/*
 * Wraps a single ItemList as a serializable Payload, and its constructor refuses input in which
 * list was not decoded.
 */
package search.dto;

import api.Payload;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ListResponse implements Payload {

    public final ItemList list;

    public ListResponse(int seen, ItemList list) {
        super();
        // seen is the bitmask of decoded fields; list is required
        if (1 != (seen & 1)) {
            // Any even seen, such as 0 or 2, fails the mask check and throws here.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SearchResponseClubSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.list = list;
    }

    public static final ListResponseCompanion Companion = new ListResponseCompanion();
}
