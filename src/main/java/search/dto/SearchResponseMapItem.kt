/*
 * Map search hit with a numeric id, office and floor. Floor is kept as text, and type_localized
 * and click_urls map to camelCase properties.
 */
package search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.features.search.data.dto.SearchResponseMapItem")
data class SearchResponseMapItem(
    val id: Int,
    val title: String,
    val office: String,
    val floor: String,
    @SerialName("type_localized")
    val typeLocalized: String,
    @SerialName("click_urls")
    val clickUrls: List<String>,
    val url: String,
)
