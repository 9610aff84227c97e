/*
 * Holds the five optional search sections. Each is null when absent, and the whole class
 * serializes through SearchResponseSerializer.
 */
package search.dto

import kotlinx.serialization.Serializable

@Serializable(with = SearchResponseSerializer::class)
data class SearchResponse(
    val people: SearchResponsePeople? = null,
    val wiki: SearchResponseWiki? = null,
    val issues: SearchResponseIssues? = null,
    val atushka: SearchResponseAtushka? = null,
    val map: SearchResponseMap? = null
)
