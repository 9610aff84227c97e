/*
 * Holds a start and end Quantity pair, and both are required.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Range {
    public static final RangeCompanion Companion = new RangeCompanion();
    public final Quantity start;
    public final Quantity end;

    public Range(int seen, Quantity start, Quantity end) {
        // Every required field must have been read
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, RangeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.start = start;
        this.end = end;
    }
}
