/*
 * Encodes and decodes GetUserLayersResponseModel as a structure with one required element, data,
 * whose body is handled by GetUserLayersResponseModelLayersSerializer. Decoding therefore nests:
 * this serializer opens its structure, the nested one reads the layers list, and control returns
 * here to check that data was seen. serialize mirrors that nesting and writes data inside this
 * structure.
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
object GetUserLayersResponseModelSerializer :
    GeneratedSerializer<GetUserLayersResponseModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.calendar.data.dto.GetUserLayersResponseModel", this, 1).apply {
            // Required, so input without data ends in a missing-field error.
            addElement("data", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            GetUserLayersResponseModelLayersSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): GetUserLayersResponseModel {
        val input = decoder.beginStructure(descriptor)
        var data: GetUserLayersResponseModelLayers? = null
        var bitMask0 = 0
        var readingElements = true
        while (readingElements) {
            // -1 ends the loop; any index other than 0 throws UnknownFieldException.
            val elementIndex = input.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> {
                    readingElements = false
                }

                0 -> {
                    // The nested serializer requires layers itself, so a data object without
                    // layers fails inside this call.
                    data = input.decodeSerializableElement(
                        descriptor,
                        0,
                        GetUserLayersResponseModelLayersSerializer,
                        data
                    ) as GetUserLayersResponseModelLayers?
                    bitMask0 = 1
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        input.endStructure(descriptor)
        // The only element is required
        if ((bitMask0 and 1) != 1) throwMissingFieldException(bitMask0, 1, descriptor)
        // data!! runs only after bit 1 confirmed that data was decoded.
        return GetUserLayersResponseModel(data!!)
    }

    override fun serialize(
        encoder: Encoder,
        value: GetUserLayersResponseModel,
    ) {
        val output = encoder.beginStructure(descriptor)
        // data is always written, and the nested serializer writes the layers list inside it.
        output.encodeSerializableElement(
            descriptor,
            0,
            GetUserLayersResponseModelLayersSerializer,
            value.data
        )
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
