/*
 * Holds a shipment made of a Transfer, start and end date-times, a name and a code, and all five
 * are required.
 */
package app.model;

import kotlinx.datetime.LocalDateTime;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Shipment {
    public static final ShipmentCompanion Companion = new ShipmentCompanion();
    public final Transfer transfer;
    public final LocalDateTime start;
    public final LocalDateTime end;
    public final String name;
    public final String code;

    public Shipment(int seen, Transfer transfer, LocalDateTime start, LocalDateTime end, String name, String code) {
        // Every required field must have been read
        if (31 != (seen & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, ShipmentSerializer.INSTANCE.getDescriptor());
            // This line is never reached, because the library call always throws. It ends the path
            // without assigning the final fields.
            throw null;
        }
        this.transfer = transfer;
        this.start = start;
        this.end = end;
        this.name = name;
        this.code = code;
    }
}
