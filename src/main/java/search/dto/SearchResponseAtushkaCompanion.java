/*
 * Returns the shared SearchResponseAtushkaSerializer.INSTANCE singleton as this companion's
 * serializer.
 */
package search.dto;

import kotlinx.serialization.KSerializer;

public final class SearchResponseAtushkaCompanion {
    public final KSerializer serializer() {
        return SearchResponseAtushkaSerializer.INSTANCE;
    }
}
