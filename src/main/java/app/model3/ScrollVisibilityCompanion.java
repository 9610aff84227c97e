/*
 * Reads the lazy serializerDelegate of ScrollVisibility, building it on first call, and casts it
 * to KSerializer.
 */
package app.model3;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class ScrollVisibilityCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ScrollVisibility.serializerDelegate).getValue();
    }
}
