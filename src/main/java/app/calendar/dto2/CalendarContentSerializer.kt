/*
 * Wraps CalendarContent.Result under a single required element named result and hands its body to
 * CalendarContentResultSerializer in both directions. deserialize reads elements until the decoder
 * signals the end and keeps the last result it saw. It fails with a missing-field error if no
 * result arrived, so a valid CalendarContent always carries a decoded Result.
 */
package app.calendar.dto2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CalendarContentSerializer :
    GeneratedSerializer<CalendarContent> {
    /**
     * One element, marked not optional, so decoders demand it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.calendar.data.dto.CalendarContent", this, 1).apply {
            addElement("result", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            CalendarContentResultSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): CalendarContent {
        val input = decoder.beginStructure(descriptor)
        var result: CalendarContent.Result? = null
        var bitMask0 = 0
        var readingElements = true
        // The loop ends when decodeElementIndex returns -1; any index other than 0 throws
        // UnknownFieldException.
        while (readingElements) {
            val elementIndex = input.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> {
                    readingElements = false
                }

                0 -> {
                    // Any earlier result is handed to the nested serializer as previousValue.
                    result = input.decodeSerializableElement(
                        descriptor,
                        0,
                        CalendarContentResultSerializer,
                        result
                    ) as CalendarContent.Result?
                    bitMask0 = 1
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        input.endStructure(descriptor)
        // The only element is required
        if ((bitMask0 and 1) != 1) throwMissingFieldException(bitMask0, 1, descriptor)
        // result!! is reached only after bit 1 was set, so result was decoded.
        return CalendarContent(result!!)
    }

    override fun serialize(encoder: Encoder, value: CalendarContent) {
        val output = encoder.beginStructure(descriptor)
        // result is always written; unlike targetOfficeId in the nested structure, it has no
        // optional path.
        output.encodeSerializableElement(
            descriptor,
            0,
            CalendarContentResultSerializer,
            value.result
        )
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
