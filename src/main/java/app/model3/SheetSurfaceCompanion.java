/*
 * Returns the lazily built serializer of SheetSurface, creating it through ServiceFactory(17) on
 * the first call.
 */
package app.model3;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class SheetSurfaceCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) SheetSurface.serializerDelegate).getValue();
    }
}
