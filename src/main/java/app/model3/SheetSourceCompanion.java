/*
 * Returns th.SheetSourceSerializer.INSTANCE, the same serializer named in the annotation on
 * SheetSource.
 */
package app.model3;

import kotlinx.serialization.KSerializer;

import th.SheetSourceSerializer;

public final class SheetSourceCompanion {
    public final KSerializer serializer() {
        return SheetSourceSerializer.INSTANCE;
    }
}
