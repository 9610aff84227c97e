/*
 * Serializable payload with one required text string, tagged by a fixed serial name.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.webview.ui.dto.DebugLogPayload")
data class DebugLogPayload(val text: String) {
    companion object
}
