/*
 * Holds a list, items, as a serializable Payload. Its constructor rejects decoded input without
 * that field and reports the error against ServicesWidgetContentSerializer's descriptor.
 */
package search.dto;

import api.Payload;
import app.services.visibility.VisibilityServiceSerializer;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ItemListResponse
  implements Payload {

    public final List items;

    public ItemListResponse(int seen, List items) {
        super();
        // seen is the bitmask of decoded fields; items is required
        if (1 != (seen & 1)) {
            // seen = 2 has bit 0 clear, so 2 & 1 = 0 and MissingFieldException is thrown; any odd
            // seen passes.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ServicesWidgetContentSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.items = items;
    }

    public static final ItemListSerializerCompanion Companion = new ItemListSerializerCompanion();

    static public final KSerializer[] childSerializers = new KSerializer[]{ new me.d_2(VisibilityServiceSerializer.INSTANCE, 0) };
}
