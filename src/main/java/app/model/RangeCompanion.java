/*
 * Exposes the shared RangeSerializer singleton through a serializer() accessor.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class RangeCompanion {
    public final KSerializer serializer() {
        return RangeSerializer.INSTANCE;
    }
}
