/*
 * Wraps a single required int read from serialized data.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Count {
    public static final CountCompanion Companion = new CountCompanion();
    public final int value;

    public Count(int seen, int value) {
        // Every required field must have been read
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CountSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.value = value;
    }
}
