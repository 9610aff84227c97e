/*
 * A pair of required strings keyed ru and en, read and written by TrayLocalizableSerializer.
 */
package app.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = TrayLocalizableSerializer::class)
data class TrayLocalizable(
    @SerialName("ru")
    val ru: String,
    @SerialName("en")
    val en: String
)
