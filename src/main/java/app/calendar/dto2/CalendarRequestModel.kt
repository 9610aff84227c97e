/*
 * Request body naming the get-user-layers call, whose params default to a fresh CabinSerialHolder.
 */
package app.calendar.dto2

import kotlinx.serialization.Serializable

@Serializable(with = CalendarRequestModelSerializer::class)
data class CalendarRequestModel(
    val name: String = "get-user-layers",
    val params: CabinSerialHolder = CabinSerialHolder(),
) {
    companion object
}
