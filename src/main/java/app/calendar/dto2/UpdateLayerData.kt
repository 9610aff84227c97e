/*
 * Parameters for updating a calendar layer: its id, its name, its notifications and the
 * applyNotificationsToEvents flag, which defaults to true.
 */
package app.calendar.dto2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class UpdateLayerData(
    val applyNotificationsToEvents: Boolean = true,
    val id: Int,
    val name: String,
    val notifications: List<CalendarLayerNotification>,
) {
    companion object {
        /**
         * Only notifications at index 3 needs a list serializer; the three primitive fields are
         * read directly, so their slots are null.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            ListSerializer(CalendarLayerNotificationSerializer)
        )
    }
}
