/*
 * Returns RefreshDataPayloadSerializer.INSTANCE as the KSerializer for SheetList.
 */
package app.model3;

import kotlinx.serialization.KSerializer;

public final class SheetListCompanion {
    public final KSerializer<SheetList> serializer() {
        return RefreshDataPayloadSerializer.INSTANCE;
    }
}
