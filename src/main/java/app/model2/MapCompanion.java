/*
 * Exposes ItemMapSerializer as the serializer for ItemMap.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

/**
 * Companion of {@link ItemMap}.
 */
public final class MapCompanion {
    public final KSerializer serializer() {
        return ItemMapSerializer.INSTANCE;
    }
}
