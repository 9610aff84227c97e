/*
 * Serializable wrapper for a stream response; response_text is optional and decodes to null when
 * the key is absent.
 */
package ixbedor.stream.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.features.player.data.dto.IxbedorStreamResponse")
data class IxbedorStreamResponse(
    @SerialName("response_text")
    val responseText: IxbedorStreamResponseText? = null
)
