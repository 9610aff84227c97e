/*
 * Pairs a list of Atushka result items with pagination. The companion array holds element
 * serializers that SearchResponseAtushkaSerializer indexes by element position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package search.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable(with = SearchResponseAtushkaSerializer::class)
data class SearchResponseAtushka(
    val result: List<SearchResponseAtushkaItem>,
    val pagination: SearchPagination
) {
    internal companion object {
        /**
         * Slot 0 serves result. Slot 1 is null because the pagination serializer is referenced
         * directly.
         */
        internal val serializers: Array<KSerializer<*>?> = arrayOf(
            ArrayListSerializer(SearchResponseAtushkaItem.serializer()),
            null
        )
    }
}
