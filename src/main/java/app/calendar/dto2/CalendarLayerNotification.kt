/*
 * Holds one notification setting of a layer, a channel and an offset string, compared and hashed
 * by both values. CalendarLayerNotificationSerializer decodes into it through the bitmask
 * constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.calendar.dto2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CalendarLayerNotificationSerializer::class)
class CalendarLayerNotification(channel: String = "yandex-team-mobile", offset: String = "-5m") {
    val channel: String = channel
    val offset: String = offset

    /**
     * Both bits, 0x1 for channel and 0x2 for offset, must be set in seen. The descriptor marks
     * both elements required, so the primary constructor's defaults are never used when decoding.
     */
    constructor(seen: Int, channel: String?, offset: String?) : this(
        channel.also {
            // every field is required
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, CalendarLayerNotificationSerializer.descriptor)
            }
        } as String,
        offset as String,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarLayerNotification) return false
        if (this.channel != other.channel) return false
        if (this.offset != other.offset) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * this.channel.hashCode() + this.offset.hashCode()
    }

    override fun toString(): String {
        return "CalendarLayerNotification(" + "channel=" + this.channel + ", " + "offset=" + this.offset + ")"
    }

    companion object
}
