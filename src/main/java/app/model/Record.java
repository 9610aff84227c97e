package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Record {
    public static final RecordCompanion Companion = new RecordCompanion();
    public final String name;
    public final String description;
    public final String code;
    public final Long timestamp;

    public Record(int seen, String name, String description, String code, Long timestamp) {
        // Every required field must have been read
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, RecordSerializer.instance.getDescriptor());
            throw null;
        }
        this.name = name;
        this.description = description;
        this.code = code;
        this.timestamp = timestamp;
    }
}
