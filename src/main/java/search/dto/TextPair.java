/*
 * Returns SearchResponseIssuesItemSerializer.INSTANCE; the class holds no fields or other
 * behavior.
 */
package search.dto;

import kotlinx.serialization.KSerializer;

public final class TextPair {
    public final KSerializer serializer() {
        return SearchResponseIssuesItemSerializer.INSTANCE;
    }
}
