/*
 * Encodes and decodes StaticConfigInitialDataHeader by hand as a two-element structure: an icon
 * list, whose serializer comes from slot 0 of the class's companion array, and an Int height.
 * Decoding loops over the element indices the format reports and records each element it reads in
 * a bit mask. After endStructure it throws if either element is missing. Encoding always writes
 * both elements in index order.
 */
package app.icons

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object StaticConfigInitialDataHeaderSerializer : GeneratedSerializer<StaticConfigInitialDataHeader> {

    /**
     * The serial name is a fixed string, so renaming or moving the class leaves the descriptor
     * unchanged; element indices here must match the when branches and the encoder calls.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.yandex.team.app.clean.webview.data.YTeamConfigRepository.StaticConfigInitialDataHeader") {
            element("icons", StaticConfigInitialDataHeader.serializers[0]!!.descriptor, isOptional = false)
            element("height", Int.serializer().descriptor, isOptional = false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StaticConfigInitialDataHeader.serializers[0]!!,
            Int.serializer()
        )
    }

    override fun deserialize(
        decoder: Decoder
    ): StaticConfigInitialDataHeader {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        val serializers = StaticConfigInitialDataHeader.serializers
        var icons: List<String>? = null

        // Bit 0 marks icons and bit 1 marks height; height's 0 is only a placeholder until the
        // mask check proves it was read.
        var localState = 0
        var height = 0

        var isRead = true
        while (isRead) {
            when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                DECODE_DONE -> isRead = false
                0 -> {
                    // The earlier value, null on the first occurrence, is passed in so a format
                    // may merge a repeated element into it.
                    val decodedIcons = compositeDecoder.decodeSerializableElement(serialDesc, 0, serializers[0] as KSerializer<List<String>>, icons)
                    icons = decodedIcons
                    localState = localState or 0b1
                }
                1 -> {
                    val decodedHeight = compositeDecoder.decodeIntElement(serialDesc, 1)
                    height = decodedHeight
                    localState = localState or 0b10
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // Both elements are required
        if ((localState and 0b11) != 0b11) {
            // Example: input with only icons leaves localState at 0b01, and 0b01 and 0b11 gives
            // 0b01, which is not 0b11, so this throws. It receives the seen bits, the required
            // mask and the descriptor.
            throwMissingFieldException(localState, 0b11, serialDesc)
        }
        return StaticConfigInitialDataHeader(
            icons = icons!!,
            height = height
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: StaticConfigInitialDataHeader
    ) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        val serializers = StaticConfigInitialDataHeader.serializers

        val icons = value.icons
        compositeEncoder.encodeSerializableElement(serialDesc, 0, serializers[0] as KSerializer<List<String>>, icons)
        compositeEncoder.encodeIntElement(serialDesc, 1, value.height)
        compositeEncoder.endStructure(serialDesc)
    }
}
