/*
 * Conference room record whose three fields are all required by its custom serializer.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable(with = CalendarWidgetEventConferenceRoomSerializer::class)
data class CalendarWidgetEventConferenceRoom(
    val officeId: Int,
    val name: String,
    val nameEn: String
)
