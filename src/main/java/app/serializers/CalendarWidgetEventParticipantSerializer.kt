// The serializer is written out against the plugin-internal kotlinx.serialization classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes CalendarWidgetEventParticipant as a two-element structure; decoding tolerates
 * any element order, and writing always emits name then login.
 */
internal object CalendarWidgetEventParticipantSerializer : GeneratedSerializer<CalendarWidgetEventParticipant> {
    /**
     * Element count 2 must equal the number of addElement calls; index 0 is name and index 1 is
     * login everywhere below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.yandex.team.app.clean.features.widgets.calendar.data.dto.CalendarWidgetEventParticipant", this, 2
    ).also {
        it.addElement("name", isOptional = false)
        it.addElement("login", isOptional = false)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    /**
     * Both children are strings, listed in element-index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer
    )

    override fun deserialize(decoder: Decoder): CalendarWidgetEventParticipant {
        val input = decoder.beginStructure(descriptor)
        var read = true
        // Bit 0x1 records name and 0x2 records login; all required bits together make 0x3.
        var seen0 = 0
        var name: String? = null
        var login: String? = null
        while (read) {
            // The decoder picks the order; -1 ends the loop, indices 0 and 1 fill fields, and
            // anything else throws.
            val idx = input.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> {
                    read = false
                }
                0 -> {
                    name = input.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 0x1
                }
                1 -> {
                    login = input.decodeStringElement(descriptor, 1)
                    seen0 = seen0 or 0x2
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)
        // With only login present seen0 is 0x2, so the masked value misses 0x3 and the exception
        // names the absent name element; endStructure has already run by then.
        if ((seen0 and 0x3) != 0x3) throwMissingFieldException(seen0, 0x3, descriptor)
        return CalendarWidgetEventParticipant(
            name = name!!, login = login!!
        )
    }

    override fun serialize(encoder: Encoder, value: CalendarWidgetEventParticipant) {
        val output = encoder.beginStructure(descriptor)
        // Writing in index order with no skipping means a round trip always carries both fields.
        output.encodeStringElement(descriptor, 0, value.name)
        output.encodeStringElement(descriptor, 1, value.login)
        output.endStructure(descriptor)
    }
}
