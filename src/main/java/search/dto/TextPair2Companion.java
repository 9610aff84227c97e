/*
 * Returns the singleton ImportantContactNameSerializer.INSTANCE, the serializer
 * TextPair2.Companion provides.
 */
package search.dto;

import kotlinx.serialization.KSerializer;

public final class TextPair2Companion {
    public final KSerializer serializer() {
        return ImportantContactNameSerializer.INSTANCE;
    }
}
