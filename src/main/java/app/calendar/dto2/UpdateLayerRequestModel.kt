/*
 * Request body naming the do-update-layer call, with the layer changes carried in params.
 */
package app.calendar.dto2

import kotlinx.serialization.Serializable

@Serializable(with = UpdateLayerRequestModelSerializer::class)
data class UpdateLayerRequestModel(
    val name: String = "do-update-layer",
    val params: UpdateLayerData,
) {
    companion object
}
