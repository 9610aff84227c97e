/*
 * Returns the singleton SearchResponseCategorySerializer.INSTANCE, the serializer
 * TextTriple.Companion provides.
 */
package search.dto;

import kotlinx.serialization.KSerializer;

public final class TextTripleCompanion {
    public final KSerializer serializer() {
        return SearchResponseCategorySerializer.INSTANCE;
    }
}
