/*
 * Maps Count to a one-element structure whose integer property value travels under the key
 * carriage_number. Deserialize loops until the decoder signals the end, records with bit 0x01
 * whether the key appeared, and hands the bit and the number to Count's constructor. Serialize
 * writes the single element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CountSerializer
    : GeneratedSerializer<Count> {
    // The single element has index 0, and every branch and encode call in this object uses that
    // index.
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.yandex.team.app.shared.features.trip.data.api.Carriage",
        this,
        1
    ).apply {
        addElement("carriage_number", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            IntSerializer
        )
    }

    override fun deserialize(decoder: Decoder): Count {
        val descriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit set of the elements read, checked by the constructor
        var flags = 0
        // The number defaults to 0. A carriage_number of 0 and a missing key are told apart only
        // by bit 0x01.
        var serialIndex: Int = 0
        var index = 0
        var isRead = true
        // If the key appears twice, the last value wins. Input with no keys exits on the first -1
        // and gives flags 0.
        while (isRead) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    serialIndex = input.decodeIntElement(descriptor, 0)
                    flags = flags or 0x01
                }
                -1 -> {
                    isRead = false
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        return Count(
            flags,
            serialIndex
        )
    }

    override fun serialize(encoder: Encoder, value: Count) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // The property value is written under element 0, carriage_number.
        output.encodeIntElement(descriptor, 0, value.value)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
