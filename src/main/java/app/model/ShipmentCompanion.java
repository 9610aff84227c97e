/*
 * Exposes the shared ShipmentSerializer singleton through a serializer() accessor.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ShipmentCompanion {
    public final KSerializer serializer() {
        return ShipmentSerializer.INSTANCE;
    }
}
