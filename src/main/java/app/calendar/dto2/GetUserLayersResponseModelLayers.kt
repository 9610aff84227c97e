/*
 * Holds the list of CalendarLayer values from a user layers response.
 */
package app.calendar.dto2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class GetUserLayersResponseModelLayers(
    val layers: List<CalendarLayer>,
) {
    companion object {
        /**
         * Entry 0 matches the layers element, and GetUserLayersResponseModelLayersSerializer reads
         * it in both directions.
         */
        val serializers: Array<KSerializer<*>> = arrayOf(
            ListSerializer(CalendarLayerSerializer)
        )

    }
}
