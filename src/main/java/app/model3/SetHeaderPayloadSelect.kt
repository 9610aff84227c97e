/*
 * Serializable payload with one required title string, tagged by a fixed serial name.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.webview.ui.dto.SetHeaderPayloadSelect")
data class SetHeaderPayloadSelect(val title: String) {
    companion object
}
