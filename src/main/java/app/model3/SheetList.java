/*
 * Serializable wrapper around one list, whose field serializer is a list-of-strings serializer;
 * the constructor requires bit 0 of the presence mask.
 */
package app.model3;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SheetList {
    public static final SheetListCompanion Companion = new SheetListCompanion();
    public static final KSerializer[] fieldSerializers = new KSerializer[]{
            new ArrayListSerializer(StringSerializer.INSTANCE)};
    public final List items;

    public SheetList(int i, List list) {
        // Errors here are reported against the descriptor of RefreshDataPayloadSerializer, the
        // same serializer SheetListCompanion returns.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, 
                RefreshDataPayloadSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.items = list;
    }
}
