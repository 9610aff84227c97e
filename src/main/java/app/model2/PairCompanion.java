/*
 * Exposes CountedItemSerializer as the serializer for CountedItem.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

/**
 * Companion of {@link CountedItem}.
 */
public final class PairCompanion {
    public final KSerializer serializer() {
        return CountedItemSerializer.INSTANCE;
    }
}
