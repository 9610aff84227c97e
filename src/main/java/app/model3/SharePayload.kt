/*
 * Serializable payload with optional text and url; each missing field decodes as null.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.webview.ui.dto.SharePayload")
data class SharePayload(val text: String? = null, val url: String? = null) {
    companion object
}
