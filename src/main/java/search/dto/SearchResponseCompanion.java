/*
 * Returns the shared SearchResponseSerializer.INSTANCE singleton as this companion's serializer.
 */
package search.dto;

import kotlinx.serialization.KSerializer;

public final class SearchResponseCompanion {
    public final KSerializer serializer() {
        return SearchResponseSerializer.INSTANCE;
    }
}
