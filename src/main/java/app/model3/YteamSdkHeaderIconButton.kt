/*
 * Header button subtype with required icon and action strings and an optional badge, which is
 * encoded through SheetMarkerSerializer and defaults to null.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.webview.ui.dto.YteamSdkHeaderIconButton")
data class YteamSdkHeaderIconButton(
    val icon: String,
    val badge: @Serializable(with = SheetMarkerSerializer::class) SheetMarker? = null,
    val action: String,
) : YteamSdkHeaderButton() {
    companion object
}
