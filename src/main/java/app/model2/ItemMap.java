/*
 * Serializable wrapper around a single map of entries. Decoding goes through ItemMapSerializer,
 * and each map value is handled by CountedItemSerializer.
 */
package app.model2;

import java.util.Map;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.LinkedHashMapSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ItemMap {
    public static final MapCompanion Companion = new MapCompanion();
    /**
     * The one element serializes the map as a LinkedHashMap, with keys handled by
     * DeletableViewHolder.INSTANCE and values handled as CountedItem.
     */
    public static final KSerializer[] entrySerializers = {new LinkedHashMapSerializer(DeletableViewHolder.INSTANCE, CountedItemSerializer.INSTANCE)};
    public final Map entries;

    /**
     * The only required field sets bit 0 of $input. A mask of 0 fails the check and the helper
     * throws before entries is assigned.
     */
    public ItemMap(Map entries, int $input) {
        if ((1 & $input) != 1) {
            PluginExceptionsKt.throwMissingFieldException($input, 1, ItemMapSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.entries = entries;
    }
}
