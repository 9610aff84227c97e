/*
 * Holds a latitude and longitude pair read from serialized data, and both values are required.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Coordinate {
    public static final CoordinateCompanion Companion = new CoordinateCompanion();
    public final double latitude;
    public final double longitude;

    public Coordinate(int seen, double latitude, double longitude) {
        // Every required field must have been read
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, CoordinateSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
