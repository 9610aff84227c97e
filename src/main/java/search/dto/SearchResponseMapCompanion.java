/*
 * Delegates to SearchResponseMap.Companion.serializer() and returns whatever serializer it
 * provides.
 */
package search.dto;

import kotlinx.serialization.KSerializer;

public final class SearchResponseMapCompanion {
    public final KSerializer serializer() {
        return SearchResponseMap.Companion.serializer();
    }
}
