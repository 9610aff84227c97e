/*
 * Holds a url, name, description and Long timestamp, and the constructor requires all four.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Record {
    public static final RecordCompanion Companion = new RecordCompanion();
    public final String url;
    public final String name;
    public final String description;
    public final Long timestamp;

    public Record(int seen, String url, String name, String description, Long timestamp) {
        // Every required field must have been read
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, RecordSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.url = url;
        this.name = name;
        this.description = description;
        this.timestamp = timestamp;
    }
}
