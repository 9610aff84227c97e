/*
 * Exposes the shared ItemSerializer singleton through a serializer() accessor.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ItemCompanion {
    public final KSerializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
