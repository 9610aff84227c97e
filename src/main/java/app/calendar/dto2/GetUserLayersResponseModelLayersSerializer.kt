/*
 * Encodes and decodes GetUserLayersResponseModelLayers as a structure with one required element,
 * layers. Its list serializer is taken from the class's companion serializers array at index 0, so
 * that array decides how each CalendarLayer is read and written. deserialize reads elements until
 * the decoder reports the end, then throws a missing-field error if layers never appeared.
 * serialize writes the list and closes the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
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
object GetUserLayersResponseModelLayersSerializer :
    GeneratedSerializer<GetUserLayersResponseModelLayers> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.calendar.data.dto.GetUserLayersResponseModelLayers", this, 1).apply {
            addElement("layers", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            GetUserLayersResponseModelLayers.serializers[0],
        )
    }

    override fun deserialize(decoder: Decoder): GetUserLayersResponseModelLayers {
        val input = decoder.beginStructure(descriptor)
        // serialize reads the same companion array, so changing the element serializer there
        // changes both directions.
        val typeSerial0: Array<KSerializer<*>> = GetUserLayersResponseModelLayers.serializers
        var layers: List<CalendarLayer>? = null
        var bitMask0 = 0
        var readingElements = true
        // -1 ends the loop; any index other than 0 throws UnknownFieldException.
        while (readingElements) {
            val elementIndex = input.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> {
                    readingElements = false
                }

                0 -> {
                    // The unchecked cast relies on serializers[0] producing a list of
                    // CalendarLayer.
                    layers = input.decodeSerializableElement(
                        descriptor,
                        0,
                        typeSerial0[0],
                        layers
                    ) as List<CalendarLayer>?
                    bitMask0 = 1
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        input.endStructure(descriptor)
        // The only element is required
        if ((bitMask0 and 1) != 1) throwMissingFieldException(bitMask0, 1, descriptor)
        // layers is always set once the check above passes.
        return GetUserLayersResponseModelLayers(layers!!)
    }

    override fun serialize(
        encoder: Encoder,
        value: GetUserLayersResponseModelLayers,
    ) {
        val output = encoder.beginStructure(descriptor)
        // The same companion entry is cast to a list serializer here; it must stay a list of
        // CalendarLayer for this cast to hold.
        output.encodeSerializableElement(
            descriptor,
            0,
            GetUserLayersResponseModelLayers.serializers[0] as KSerializer<List<CalendarLayer>>,
            value.layers
        )
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
