/*
 * Holds a key and value string pair, and both are required.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Label {
    public static final LabelCompanion Companion = new LabelCompanion();
    public final String key;
    public final String value;

    public Label(int seen, String key, String value) {
        // Every required field must have been read
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, LabelSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.key = key;
        this.value = value;
    }
}
