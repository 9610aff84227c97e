/*
 * Converts CalendarContent.Result to and from any kotlinx.serialization format as a structure of
 * three elements: events, gaps and an optional targetOfficeId. The descriptor fixes the element
 * names and their index order. deserialize loops over whatever indexes the decoder reports,
 * records each element seen in a bit mask, and after endStructure rejects input that lacks events
 * or gaps. The two list serializers come from CalendarContent.Result.childSerializers, so entries
 * 0 and 1 there must line up with the descriptor's first two elements; serialize writes the
 * elements in the same order and may drop targetOfficeId.
 */
package app.calendar.dto2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CalendarContentResultSerializer :
    GeneratedSerializer<CalendarContent.Result> {
    /**
     * The 3 is the element count. The true flag on targetOfficeId marks it optional, so decoders
     * accept input without it, while events and gaps must be present.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.calendar.data.dto.CalendarContent.Result", this, 3).apply {
            addElement("events", false)
            addElement("gaps", false)
            addElement("targetOfficeId", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            CalendarContent.Result.childSerializers[0]!!,
            CalendarContent.Result.childSerializers[1]!!,
            Int.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): CalendarContent.Result {
        val input = decoder.beginStructure(descriptor)

        val typeSerial0 = CalendarContent.Result.childSerializers
        // Bit 1 is events, bit 2 is gaps and bit 4 is targetOfficeId. For example, input with only
        // events and targetOfficeId ends at 5, and 5 and 3 is 1, so the required check after the
        // loop throws.
        var bitMask0 = 0
        var events: List<*>? = null
        var gaps: List<*>? = null
        var targetOfficeId: Int? = null
        var notDone = true
        while (notDone) {
            // -1 means no more elements; the indexes follow descriptor order, not the order of
            // keys in the input.
            val elementIndex = input.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> {
                    notDone = false
                }

                0 -> {
                    // Any earlier value is handed over as previousValue in case the key appears
                    // twice; the result is cast unchecked to a list.
                    events = input.decodeSerializableElement(descriptor, 0, typeSerial0[0]!!, events) as List<*>?
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    gaps = input.decodeSerializableElement(descriptor, 1, typeSerial0[1]!!, gaps) as List<*>?
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    // If targetOfficeId never appears, it keeps its starting null.
                    targetOfficeId = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        Int.serializer(),
                        targetOfficeId
                    ) as Int?
                    bitMask0 = bitMask0 or 4
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        input.endStructure(descriptor)
        // "events" and "gaps" are required, "targetOfficeId" is optional
        if ((bitMask0 and 3) != 3) throwMissingFieldException(bitMask0, 3, descriptor)
        // These !! only run after the mask check has confirmed that both lists were decoded.
        return CalendarContent.Result(events!!, gaps!!, targetOfficeId)
    }

    override fun serialize(encoder: Encoder, value: CalendarContent.Result) {
        val output = encoder.beginStructure(descriptor)
        val typeSerial0 = CalendarContent.Result.childSerializers[0] as KSerializer<List<*>>
        output.encodeSerializableElement(descriptor, 0, typeSerial0, value.events)
        val typeSerial1 = CalendarContent.Result.childSerializers[1] as KSerializer<List<*>>
        output.encodeSerializableElement(descriptor, 1, typeSerial1, value.gaps)
        val target = value.targetOfficeId
        // A null targetOfficeId is left out unless the encoder asks for defaults to be written; a
        // non-null value is always written.
        if (output.shouldEncodeElementDefault(descriptor, 2) || target != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), target)
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
