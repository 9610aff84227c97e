/*
 * Holds one required list of members. The list serializer in childSerializers decodes each entry
 * with ShipmentSerializer.
 */
package app.model;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class Group {
    public static final GroupCompanion Companion = new GroupCompanion();
    /**
     * Slot 0 is for members, index 0: a list serializer that uses ShipmentSerializer for each
     * element.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(ShipmentSerializer.INSTANCE)};
    public final List members;

    public Group(int seen, List members) {
        // Every required field must have been read
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, GroupSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.members = members;
    }
}
