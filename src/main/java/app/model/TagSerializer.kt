/*
 * Converts Quantity to and from a structure of two required strings, type and name. Deserialize
 * reads the keys in any order, sets bit 0x01 or 0x02 for each, and passes the bits to Quantity's
 * secondary constructor, which rejects input unless both bits are set. Serialize writes both
 * strings in index order. TransferSerializer nests this object for two of its elements.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object TagSerializer : GeneratedSerializer<Quantity> {
    /**
     * Type is index 0 and name is index 1. The bit masks in deserialize match these positions.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.yandex.team.app.shared.features.trip.data.api.LocationDetailApi",
            this,
            2
        ).apply {
            addElement("type", isOptional = false)
            addElement("name", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): Quantity {
        val descriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit set of the elements read, checked by the constructor
        var flags = 0
        // Both strings start as null and are unwrapped only after the constructor has checked the
        // flags.
        var type: String? = null
        var name: String? = null
        var index = 0
        var isRead = true
        // If a key repeats, its later value wins. An unexpected index throws UnknownFieldException
        // before any Quantity is built.
        while (isRead) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    type = input.decodeStringElement(descriptor, 0)
                    flags = flags or 0x01
                }

                1 -> {
                    name = input.decodeStringElement(descriptor, 1)
                    flags = flags or 0x02
                }

                -1 -> {
                    isRead = false
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // Input holding only name gives flags 0x02, and 2 and 3 = 2, which is not 3, so the
        // constructor throws a missing-field error.
        return Quantity(
            flags,
            type,
            name
        )
    }

    /**
     * Both properties are non-null, so they are always written.
     */
    override fun serialize(encoder: Encoder, value: Quantity) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.type)
        output.encodeStringElement(descriptor, 1, value.name)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
