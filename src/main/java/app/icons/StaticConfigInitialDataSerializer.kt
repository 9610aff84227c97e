/*
 * Encodes and decodes StaticConfigInitialData as a one-element structure holding a
 * string-to-string map, using the map serializer from slot 0 of the class's companion array.
 * Decoding records in bit 0 whether the map was read and throws if it was not, so the class's
 * empty-map default never fills in for a missing element. Encoding always writes the map, even
 * when it is empty.
 */
package app.icons

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object StaticConfigInitialDataSerializer : GeneratedSerializer<StaticConfigInitialData> {

    /**
     * The fixed serial name does not follow the class's package or name, so renaming the class
     * leaves the descriptor unchanged.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.yandex.team.app.clean.webview.data.YTeamConfigRepository.StaticConfigInitialData") {
            element("data", StaticConfigInitialData.serializers[0]!!.descriptor, isOptional = false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StaticConfigInitialData.serializers[0]!!
        )
    }

    override fun deserialize(
        decoder: Decoder
    ): StaticConfigInitialData {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        val serializers = StaticConfigInitialData.serializers
        var data: Map<String, String>? = null

        var localState = 0
        var isRead = true
        while (isRead) {
            // Any index other than DECODE_DONE or 0 means the format reported an element this
            // descriptor does not define, and that is treated as an error.
            when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                DECODE_DONE -> isRead = false
                0 -> {
                    // Passing the previous map, null on first sight, lets a format merge a
                    // repeated data element instead of replacing it.
                    val decodedData = compositeDecoder.decodeSerializableElement(serialDesc, 0, serializers[0] as KSerializer<Map<String, String>>, data)
                    data = decodedData
                    localState = localState or 0b1
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // endStructure runs before validation, so the format finishes reading the structure even
        // when the check then throws.
        compositeDecoder.endStructure(serialDesc)
        // The single element is required
        if ((localState and 0b1) != 0b1) {
            throwMissingFieldException(localState, 0b1, serialDesc)
        }
        return StaticConfigInitialData(
            data = data!!
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: StaticConfigInitialData
    ) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        val serializers = StaticConfigInitialData.serializers

        val data = value.data
        compositeEncoder.encodeSerializableElement(serialDesc, 0, serializers[0] as KSerializer<Map<String, String>>, data)
        compositeEncoder.endStructure(serialDesc)
    }
}
