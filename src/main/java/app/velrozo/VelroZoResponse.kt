package app.velrozo

import velrozo.dto.VelroZo
import kotlinx.serialization.Serializable

/**
 * Serializable wrapper that holds one VelroZo under the key result.
 */
@Serializable
data class VelroZoResponse(
    val result: VelroZo,
)
