/*
 * Response model that holds a single data element wrapping the layers.
 */
package app.calendar.dto2

import kotlinx.serialization.Serializable

@Serializable
data class GetUserLayersResponseModel(
    val data: GetUserLayersResponseModelLayers,
) {
    companion object
}
