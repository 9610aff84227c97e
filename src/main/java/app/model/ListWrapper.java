/*
 * Holds one required list of entries, each decoded as a Group. Each Group in turn holds a list of
 * Shipments, so one ListWrapper nests groups of shipments.
 */
package app.model;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class ListWrapper {
    public static final ListWrapperCompanion Companion = new ListWrapperCompanion();
    /**
     * Slot 0 is for entries: a list serializer that uses GroupSerializer for each element.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(GroupSerializer.INSTANCE)};
    public final List entries;

    public ListWrapper(int seen, List entries) {
        // Every required field must have been read
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ListWrapperSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.entries = entries;
    }
}
