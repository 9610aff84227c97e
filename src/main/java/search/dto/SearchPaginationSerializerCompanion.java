/*
 * Returns SearchPaginationSerializer.INSTANCE, the serializer SearchPagination.Companion provides;
 * the constructor only calls super.
 */
package search.dto;

import kotlinx.serialization.KSerializer;

public final class SearchPaginationSerializerCompanion {
    public final KSerializer serializer() {
        return SearchPaginationSerializer.INSTANCE;
    }

    public SearchPaginationSerializerCompanion() {
        super();
    }
}
