package search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys type_localized and click_urls map to camelCase properties, and every property is required.
 */
@Serializable
data class SearchResponseMapItem(
    val id: Int,
    val title: String,
    val office: String,
    val floor: String,
    @SerialName("type_localized") val typeLocalized: String,
    @SerialName("click_urls") val clickUrls: List<String>,
    val url: String
)
