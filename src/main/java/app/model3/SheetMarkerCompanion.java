/*
 * Returns the lazily created serializer of SheetMarker, triggering the ServiceFactory(19) build on
 * first access.
 */
package app.model3;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class SheetMarkerCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) SheetMarker.serializerDelegate).getValue();
    }
}
