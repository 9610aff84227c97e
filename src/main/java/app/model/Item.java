/*
 * Holds a name, a label and a Coordinate location, and all three are required.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Item {
    public static final ItemCompanion Companion = new ItemCompanion();
    public final String name;
    public final String label;
    public final Coordinate location;

    public Item(int seen, String name, String label, Coordinate location) {
        // Every required field must have been read
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, ItemSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.label = label;
        this.location = location;
    }
}
