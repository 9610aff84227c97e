/*
 * Returns ServicesWidgetContentSerializer.INSTANCE, the serializer ItemListResponse.Companion
 * hands out; it holds no state.
 */
package search.dto;

import kotlinx.serialization.KSerializer;

public final class ItemListSerializerCompanion {
    public final KSerializer serializer() {
        return ServicesWidgetContentSerializer.INSTANCE;
    }

    public ItemListSerializerCompanion() {
        super();
    }
}
