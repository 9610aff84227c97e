/*
 * Describes one wiki search hit with a url, title, breadcrumbs and click URLs. It is serialized by
 * SearchResponseWikiItemSerializer, which looks up the list serializers in the companion array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package search.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = SearchResponseWikiItemSerializer::class)
data class SearchResponseWikiItem(
    val url: String,
    val title: String,
    val breadcrumbs: List<SearchResponseWikiBreadcrumb>,
    val clickUrls: List<String>
) {
    internal companion object {
        /**
         * Slots follow element order. The two string slots are null because the serializer uses
         * StringSerializer directly; slots 2 and 3 hold the list serializers.
         */
        internal val serializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            ArrayListSerializer(SearchResponseWikiBreadcrumb.serializer()),
            ArrayListSerializer(StringSerializer)
        )
    }
}
