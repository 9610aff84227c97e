/*
 * Encodes and decodes UpdateLayerRequestModel as a required name string followed by required
 * params. The params are handled entirely by UpdateLayerDataSerializer. deserialize tracks both
 * elements in a bit mask and throws a missing-field error unless both appeared, so the default
 * name in the class is never used when decoding. serialize writes name, then params, inside one
 * structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.calendar.dto2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UpdateLayerRequestModelSerializer :
    GeneratedSerializer<UpdateLayerRequestModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.calendar.data.dto.UpdateLayerRequestModel", this, 2).apply {
            addElement("name", false)
            addElement("params", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor: the String serializer for name, then
        // UpdateLayerDataSerializer for params.
        return arrayOf(
            String.serializer(),
            UpdateLayerDataSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): UpdateLayerRequestModel {
        val input = decoder.beginStructure(descriptor)
        var name: String? = null
        var params: UpdateLayerData? = null
        var bitMask0 = 0
        var readingElements = true
        while (readingElements) {
            // -1 ends the loop; indexes other than 0 and 1 throw UnknownFieldException.
            val elementIndex = input.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> {
                    readingElements = false
                }

                0 -> {
                    name = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    // UpdateLayerDataSerializer checks its own four fields, so a params object
                    // missing any of them fails inside this call.
                    params = input.decodeSerializableElement(descriptor, 1, UpdateLayerDataSerializer, params) as UpdateLayerData
                    bitMask0 = bitMask0 or 2
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        input.endStructure(descriptor)
        // Both elements are required
        if ((bitMask0 and 3) != 3) throwMissingFieldException(bitMask0, 3, descriptor)
        // For example, input with only params leaves the mask at 2, and 2 and 3 is 2, so the check
        // above throws before this line is reached.
        return UpdateLayerRequestModel(name!!, params!!)
    }

    override fun serialize(
        encoder: Encoder,
        value: UpdateLayerRequestModel,
    ) {
        val output = encoder.beginStructure(descriptor)
        // name is always written, including its default do-update-layer value.
        output.encodeStringElement(descriptor, 0, value.name)
        output.encodeSerializableElement(descriptor, 1, UpdateLayerDataSerializer, value.params)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
