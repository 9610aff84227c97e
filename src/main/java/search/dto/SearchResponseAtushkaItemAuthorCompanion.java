/*
 * Delegates to SearchResponseAtushkaItemAuthor.Companion.serializer() and returns whatever
 * serializer that companion provides.
 */
package search.dto;

import kotlinx.serialization.KSerializer;

public final class SearchResponseAtushkaItemAuthorCompanion {
    public final KSerializer serializer() {
        return SearchResponseAtushkaItemAuthor.Companion.serializer();
    }
}
