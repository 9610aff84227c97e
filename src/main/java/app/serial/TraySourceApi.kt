/*
 * Source entry with a required slug and name and a link that may be null, handled by
 * TraySourceApiSerializer.
 */
package app.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = TraySourceApiSerializer::class)
data class TraySourceApi(
    @SerialName("slug")
    val slug: String,
    @SerialName("link")
    val link: String?,
    @SerialName("name")
    val name: TrayLocalizable
)
