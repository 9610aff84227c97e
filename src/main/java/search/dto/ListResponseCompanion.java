/*
 * Returns SearchResponseClubSerializer.INSTANCE, the serializer ListResponse.Companion provides.
 */
package search.dto;

import kotlinx.serialization.KSerializer;

public final class ListResponseCompanion {
    public final KSerializer serializer() {
        return SearchResponseClubSerializer.INSTANCE;
    }
}
