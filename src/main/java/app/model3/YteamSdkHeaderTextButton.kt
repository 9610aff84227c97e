/*
 * Header button subtype carrying required title and action strings, tagged by a fixed serial name.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.webview.ui.dto.YteamSdkHeaderTextButton")
data class YteamSdkHeaderTextButton(val title: String, val action: String) : YteamSdkHeaderButton() {
    companion object
}
