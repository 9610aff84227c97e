/*
 * Encodes and decodes GetUserLayersResponse as a two-element structure: uid as a plain string,
 * then models as a list. The models list serializer comes from GetUserLayersResponse.serializers
 * at index 1, and each list item is handled by GetUserLayersResponseModelSerializer, which in turn
 * reads the nested data and layers. deserialize marks each element in a bit mask and needs both
 * bits before it builds the response; serialize writes uid first, then models.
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
object GetUserLayersResponseSerializer :
    GeneratedSerializer<GetUserLayersResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.calendar.data.dto.GetUserLayersResponse", this, 2).apply {
            addElement("uid", false)
            addElement("models", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor: a String serializer for uid, then the models list
        // serializer from the companion array.
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            GetUserLayersResponse.serializers[1]!!,
        )
    }

    override fun deserialize(decoder: Decoder): GetUserLayersResponse {
        val input = decoder.beginStructure(descriptor)
        val typeSerial0: Array<KSerializer<*>?> = GetUserLayersResponse.serializers
        var uid: String? = null
        var models: List<GetUserLayersResponseModel>? = null
        var bitMask0 = 0
        var readingElements = true
        while (readingElements) {
            val elementIndex = input.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> {
                    readingElements = false
                }

                0 -> {
                    // uid uses the primitive string path, which is why the companion array keeps
                    // null at index 0.
                    uid = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    // A models list that appears twice gets the earlier value as previousValue;
                    // the cast is unchecked.
                    models = input.decodeSerializableElement(
                        descriptor,
                        1,
                        typeSerial0[1]!!,
                        models
                    ) as List<GetUserLayersResponseModel>?
                    bitMask0 = bitMask0 or 2
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        input.endStructure(descriptor)
        // Both elements are required
        if ((bitMask0 and 3) != 3) throwMissingFieldException(bitMask0, 3, descriptor)
        // For example, input with only uid leaves the mask at 1, and 1 and 3 is 1, so the check
        // above throws before this line; when both bits are set, the !! are guaranteed to succeed.
        return GetUserLayersResponse(uid!!, models!!)
    }

    override fun serialize(
        encoder: Encoder,
        value: GetUserLayersResponse,
    ) {
        val output = encoder.beginStructure(descriptor)
        // uid goes out through encodeStringElement, matching decodeStringElement on the way in.
        output.encodeStringElement(descriptor, 0, value.uid)
        output.encodeSerializableElement(
            descriptor,
            1,
            GetUserLayersResponse.serializers[1] as KSerializer<List<GetUserLayersResponseModel>>,
            value.models
        )
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
