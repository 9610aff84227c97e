/*
 * Position entry keyed by login, with a localizable position and fullName; all three are required,
 * and TrayPositionApiSerializer handles the conversion.
 */
package app.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = TrayPositionApiSerializer::class)
data class TrayPositionApi(
    @SerialName("login")
    val login: String,
    @SerialName("position")
    val position: TrayLocalizable,
    @SerialName("fullName")
    val fullName: TrayLocalizable
)
