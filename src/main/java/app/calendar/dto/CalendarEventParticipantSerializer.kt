// The serializer is written out against the plugin-internal kotlinx.serialization classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.calendar.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Implements GeneratedSerializer by hand for CalendarEventParticipant, writing and reading name
 * and login as elements 0 and 1 of one structure.
 */
@OptIn(InternalSerializationApi::class)
object CalendarEventParticipantSerializer :
    GeneratedSerializer<CalendarEventParticipant> {
    /**
     * The order of the elements here fixes the indices used in serialize, deserialize and
     * childSerializers. The serial name is a fixed string and is not taken from this class's
     * package.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.widgets.calendar.domain.dto.CalendarEventParticipant",
        this,
        2
    ).also {
        // Passing false marks the element as not optional, so it has no default and must appear
        // when decoding.
        it.addElement("name", false)
        it.addElement("login", false)
    }

    override fun serialize(encoder: Encoder, value: CalendarEventParticipant) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.name)
            encodeStringElement(descriptor, 1, value.login)
            endStructure(descriptor)
        }
    }

    /**
     * Reads elements in whatever order the decoder reports them until DECODE_DONE. A repeated
     * index overwrites the earlier value, and any index other than 0 or 1 throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): CalendarEventParticipant {
        return decoder.beginStructure(descriptor).run {
            var name: String? = null
            var login: String? = null
            // Bitmask of the elements read so far
            var seen = 0
            reading@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@reading
                    0 -> {
                        name = decodeStringElement(descriptor, 0)
                        // Name sets bit 1 and login sets bit 2. Input with only a name leaves seen
                        // at 1, and 1 and 3 is 1, not 3, so the check below reports login as
                        // missing.
                        seen = seen or 1
                    }
                    1 -> {
                        login = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // Both elements are required
            if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
            // These non-null assertions cannot fail, since each bit is set only after its string
            // was assigned.
            CalendarEventParticipant(name!!, login!!)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}
