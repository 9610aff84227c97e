/*
 * Holds one calendar layer with its id, name, default flag and notification list, and gives it
 * value semantics through equals, hashCode, copy and toString. CalendarLayerSerializer decodes
 * into it through the secondary constructor, passing a bitmask of the fields it read. It encodes
 * from the properties, and both directions share the list serializer kept in the companion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.calendar.dto2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CalendarLayerSerializer::class)
class CalendarLayer(id: Int, name: String, isDefault: Boolean, notifications: List<CalendarLayerNotification>) {
    val id: Int = id
    val name: String = name
    val isDefault: Boolean = isDefault
    val notifications: List<CalendarLayerNotification> = notifications

    /**
     * Used by decoding. seen has one bit per descriptor element, 0x1 for id up to 0x8 for
     * notifications, so 15 is the full mask. With seen = 7 the notifications bit is clear, 7 and
     * 15 gives 7, not 15, and the missing-field error is thrown. The check sits on the first
     * argument so it runs before the casts of name and notifications, which would fail on null.
     * Note that notifications comes before isDefault here.
     */
    constructor(seen: Int, id: Int, name: String?, notifications: List<CalendarLayerNotification>?, isDefault: Boolean) : this(
        id.also {
            // every field is required
            if (15 != (seen and 15)) {
                throwMissingFieldException(seen, 15, CalendarLayerSerializer.descriptor)
            }
        },
        name as String,
        isDefault,
        notifications as List<CalendarLayerNotification>,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarLayer) return false
        if (this.id != other.id) return false
        if (this.name != other.name) return false
        if (this.isDefault != other.isDefault) return false
        if (this.notifications != other.notifications) return false
        return true
    }

    fun copy(
        id: Int = this.id,
        name: String = this.name,
        isDefault: Boolean = this.isDefault,
        notifications: List<CalendarLayerNotification> = this.notifications,
    ): CalendarLayer = CalendarLayer(id, name, isDefault, notifications)

    override fun hashCode(): Int {
        return ((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.isDefault.hashCode()) * 31 + this.notifications.hashCode()
    }

    override fun toString(): String {
        return "CalendarLayer(" + "id=" + this.id + ", " + "name=" + this.name + ", " + "isDefault=" + this.isDefault + ", " + "notifications=" + this.notifications + ")"
    }

    companion object {
        /**
         * Index 3 holds the list serializer for notifications. The other entries stay null because
         * those elements go through the primitive decode and encode calls.
         */
        val fieldSerializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(null, null, null, ListSerializer(CalendarLayerNotificationSerializer))
        fun withNotifications(layer: CalendarLayer, notifications: ArrayList<CalendarLayerNotification>): CalendarLayer {
            return CalendarLayer(layer.id, layer.name, layer.isDefault, notifications)
        }
    }
}
