/*
 * Holds a from and to Quantity plus a unit string, and all three are required.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Transfer {
    public static final TransferCompanion Companion = new TransferCompanion();
    public final Quantity from;
    public final Quantity to;
    public final String unit;

    public Transfer(int seen, Quantity from, Quantity to, String unit) {
        // Every required field must have been read
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, TransferSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.from = from;
        this.to = to;
        this.unit = unit;
    }
}
