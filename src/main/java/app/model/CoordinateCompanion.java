/*
 * Exposes the shared CoordinateSerializer singleton through a serializer() accessor.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class CoordinateCompanion {
    public final KSerializer serializer() {
        return CoordinateSerializer.INSTANCE;
    }
}
