/*
 * Converts Coordinate to and from a structure of two doubles named latitude and longitude.
 * Deserialize accepts the two keys in any order and sets one bit per key. The constructor receives
 * those bits alongside the values, and serialize writes both doubles in index order. The
 * descriptor, childSerializers and the when branches must keep the same index numbering.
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
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CoordinateSerializer :
    GeneratedSerializer<Coordinate> {

    /**
     * Latitude is index 0 and longitude is index 1, and both are required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.yandex.team.app.shared.features.trip.data.api.GeoPositionAPI",
            this,
            2
        ).apply {
            addElement("latitude", isOptional = false)
            addElement("longitude", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            DoubleSerializer,
            DoubleSerializer
        )
    }

    override fun deserialize(decoder: Decoder): Coordinate {
        val descriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit set of the elements read, checked by the constructor
        var flags = 0

        // These are primitives, so they start at 0.0 rather than null. Only the bit set tells the
        // constructor whether a coordinate arrived, so a real 0.0 and a missing key differ only in
        // flags.
        var latitude = 0.0
        var longitude = 0.0
        var index = 0
        var isRead = true
        // Any index other than 0, 1 or -1 throws UnknownFieldException. Input carrying only
        // longitude ends the loop with flags 0x02 and latitude still at 0.0.
        while (isRead) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    latitude = input.decodeDoubleElement(descriptor, 0)
                    flags = flags or 0x01
                }

                1 -> {
                    longitude = input.decodeDoubleElement(descriptor, 1)
                    flags = flags or 0x02
                }

                -1 -> {
                    isRead = false
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        return Coordinate(
            flags,
            latitude,
            longitude
        )
    }

    /**
     * Both doubles are always written. There is no null case, because encodeDoubleElement takes a
     * primitive.
     */
    override fun serialize(encoder: Encoder, value: Coordinate) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeDoubleElement(descriptor, 0, value.latitude)
        output.encodeDoubleElement(descriptor, 1, value.longitude)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
