/*
 * Returns the shared SearchResponseAtushkaItemSerializer.INSTANCE singleton as this companion's
 * serializer.
 */
package search.dto;

import kotlinx.serialization.KSerializer;

public final class SearchResponseAtushkaItemCompanion {
    public final KSerializer serializer() {
        return SearchResponseAtushkaItemSerializer.INSTANCE;
    }
}
