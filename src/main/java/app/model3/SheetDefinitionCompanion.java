/*
 * Returns SheetDefinitionSerializer.INSTANCE, typed as a serializer of SheetDefinition.
 */
package app.model3;

import kotlinx.serialization.KSerializer;

public final class SheetDefinitionCompanion {
    public final KSerializer<SheetDefinition> serializer() {
        return SheetDefinitionSerializer.INSTANCE;
    }
}
