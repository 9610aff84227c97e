/*
 * Holds one list, items, as a kotlinx.serialization model whose constructor rejects input lacking
 * that field.
 */
package search.dto;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ItemList {

    public final List items;

    public ItemList(int seen, List items) {
        super();
        // seen is the bitmask of decoded fields; items is required
        if (1 != (seen & 1)) {
            // seen = 0 gives 0 & 1 = 0, so this throws MissingFieldException, while seen = 1
            // passes. If the call ever returned, the throw null below would raise a
            // NullPointerException.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SearchResponseItemListSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.items = items;
    }

    public static final ItemListCompanion Companion = new ItemListCompanion();

    static public final KSerializer[] childSerializers = new KSerializer[]{ new me.d_2(SearchResponseCategorySerializer.INSTANCE, 0) };
}
