/*
 * Serializable holder of one content string, encoded under the fixed serial name below.
 */
package elranex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.features.widgets.guests.data.dto.ElraNexContent")
data class ElraNexContent(
    val content: String,
)
