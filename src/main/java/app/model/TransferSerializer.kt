/*
 * Converts Transfer to and from a three-element structure: a required nested Quantity, a nullable
 * nested Quantity and a string. Both nested elements reuse TagSerializer. Deserialize sets one bit
 * per key read and passes the bits and values to Transfer's constructor. Serialize writes all
 * three elements from the from, to and unit properties. The index order in the descriptor,
 * childSerializers and both methods must stay the same.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object TransferSerializer :
    GeneratedSerializer<Transfer> {

    /**
     * Terminal is not marked optional, so its key is expected even though its value may be null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.yandex.team.app.shared.features.trip.data.api.AirportLocationApi",
            this,
            3
        ).apply {
            addElement("airport", isOptional = false)
            addElement("terminal", isOptional = false)
            addElement("airport_iata_code", isOptional = false)
        }

    /**
     * Entry 1 wraps TagSerializer with nullable to match the nullable decode and encode calls for
     * that index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer0 = TagSerializer
        return arrayOf(
            serializer0,
            serializer0.nullable,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): Transfer {
        val descriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit set of the elements read, checked by the constructor
        var flags = 0

        // Each element starts as null, so an absent key reaches the constructor as null with its
        // bit clear.
        var name: Quantity? = null
        var terminal: Quantity? = null
        var code: String? = null
        var index = 0
        var isRead = true
        while (isRead) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    name = input.decodeSerializableElement(descriptor, 0, TagSerializer, name)
                    flags = flags or 0x01
                }

                1 -> {
                    // An explicit null terminal is accepted and still sets bit 0x02, so it differs
                    // from an absent key.
                    terminal = input.decodeNullableSerializableElement(descriptor, 1, TagSerializer, terminal)
                    flags = flags or 0x02
                }

                2 -> {
                    code = input.decodeStringElement(descriptor, 2)
                    flags = flags or 0x04
                }

                -1 -> {
                    isRead = false
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // Flags has one bit per element, so 0x07 means all three keys arrived.
        return Transfer(
            flags,
            name,
            terminal,
            code
        )
    }

    override fun serialize(encoder: Encoder, value: Transfer) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val serializer0 = TagSerializer
        // Properties from, to and unit map to elements 0, 1 and 2, matching the decode order
        // above.
        output.encodeSerializableElement(descriptor, 0, serializer0, value.from)
        // The nullable call writes to even when it is null, so the terminal key always appears in
        // the output.
        output.encodeNullableSerializableElement(descriptor, 1, serializer0, value.to)
        output.encodeStringElement(descriptor, 2, value.unit)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
