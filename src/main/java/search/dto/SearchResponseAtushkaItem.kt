package search.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * One atushka post; club is optional, every other element is required (SearchResponseAtushkaItemSerializer).
 */
@Serializable(with = SearchResponseAtushkaItemSerializer::class)
data class SearchResponseAtushkaItem(
    val id: String,
    val title: String,
    val author: SearchResponseAtushkaItemAuthor,
    val url: String,
    val updated: String,
    val club: SearchResponseAtushkaItemClub? = null,
    val clickUrls: List<String>,
) {
    internal companion object {
        // slot 6 is the click_urls list, the others are built inline by the serializer
        internal val serializers: Array<KSerializer<*>?> = arrayOf(null, null, null, null, null, null, ListSerializer(String.serializer()))
    }
}
