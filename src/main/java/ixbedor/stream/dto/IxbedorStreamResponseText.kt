/*
 * Serializable stream details: code, ether_url and chat_invite_hash default to null when missing,
 * but chat has no default, so decoding input without it fails.
 */
package ixbedor.stream.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.features.player.data.dto.IxbedorStreamResponseText")
data class IxbedorStreamResponseText(
    @SerialName("code")
    val code: String? = null,
    @SerialName("ether_url")
    val etherUrl: String? = null,
    @SerialName("chat")
    val chat: Boolean,
    @SerialName("chat_invite_hash")
    val chatInviteHash: String? = null
)
