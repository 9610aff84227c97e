/*
 * Returns SheetSectionSerializer.INSTANCE, the serializer for SheetSection.
 */
package app.model3;

import kotlinx.serialization.KSerializer;

public final class SheetSectionCompanion {
    public final KSerializer serializer() {
        return SheetSectionSerializer.INSTANCE;
    }
}
