/*
 * Holds one widget contact (login, full name and link), serialized under an explicit serial name
 * that does not depend on this package or class name.
 */
package search.dto2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.features.search.domain.dto.ImportantContactsWidgetItem")
data class ImportantContactsWidgetItem(val login: String, val fullName: String, val url: String)
