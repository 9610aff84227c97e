/*
 * Converts Group to and from a structure whose only element, segments, is a list of Shipment read
 * through the list serializer that Group holds. Deserialize loops over the keys, keeps the last
 * list read, and passes it to Group's constructor with a one-bit presence flag. Serialize writes
 * that list back through the same serializer, so both directions agree on the element type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import app.model.Shipment as Member

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object GroupSerializer :
    GeneratedSerializer<Group> {
    /**
     * The segments list is element 0 and is required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.yandex.team.app.shared.features.trip.data.api.FlightLegApi",
            this,
            1
        ).apply {
            addElement("segments", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Returning Group's own serializer keeps childSerializers identical to what deserialize
        // and serialize use.
        return arrayOf(Group.childSerializers[0])
    }

    override fun deserialize(decoder: Decoder): Group {
        val descriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = Group.childSerializers
        // Bit set of the elements read, checked by the constructor
        var flagMembers = 0

        // The list stays null when segments is absent, and flagMembers then stays 0 for the
        // constructor.
        var members: List<Member>? = null
        var index = 0
        var isRead = true
        while (isRead) {
            // The loop ends on -1, and any other index except 0 throws UnknownFieldException.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // The cast is needed because the shared array is typed KSerializer<*>. The
                    // earlier list is passed as previousValue when the key repeats.
                    members = input.decodeSerializableElement(descriptor, 0, serializers[0], members) as List<Member>?
                    flagMembers = flagMembers or 0x01
                }

                -1 -> {
                    isRead = false
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        return Group(
            flagMembers,
            members
        )
    }

    override fun serialize(encoder: Encoder, value: Group) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // The list is always written. The KSerializer<Any> cast lets the erased list type be
        // passed.
        output.encodeSerializableElement(descriptor, 0, Group.childSerializers[0] as KSerializer<Any>, value.members)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
