/*
 * Serializable list of contacts for the important-contacts widget; the explicit serial name keeps
 * its encoded type name fixed whatever this package is called.
 */
package search.dto2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.features.search.domain.dto.ImportantContactsWidgetData")
data class ImportantContactsWidgetData(val items: List<ImportantContactsWidgetItem>)
