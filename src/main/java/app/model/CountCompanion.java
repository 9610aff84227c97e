/*
 * Exposes the shared CountSerializer singleton through a serializer() accessor.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class CountCompanion {
    public final KSerializer serializer() {
        return CountSerializer.INSTANCE;
    }
}
