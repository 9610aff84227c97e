/*
 * Returns the shared EmptySerializer.INSTANCE each time serializer is called.
 */
package app.model3;

import kotlinx.serialization.KSerializer;

public final class EmptySerializerCompanion {
    public final KSerializer serializer() {
        return EmptySerializer.INSTANCE;
    }
}
