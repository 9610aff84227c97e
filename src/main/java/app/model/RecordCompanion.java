/*
 * Exposes the shared RecordSerializer singleton through a serializer() accessor.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class RecordCompanion {
    public final KSerializer serializer() {
        return RecordSerializer.INSTANCE;
    }
}
