/*
 * Returns the singleton SearchResponseItemListSerializer.INSTANCE, which ItemList.Companion
 * provides.
 */
package search.dto;

import kotlinx.serialization.KSerializer;

public final class ItemListCompanion {
    public final KSerializer serializer() {
        return SearchResponseItemListSerializer.INSTANCE;
    }
}
