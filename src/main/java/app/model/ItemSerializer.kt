// The plugin's descriptor and builtin serializers are internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps a three-field structure onto Item: hotel_name goes to name, address to label, and
 * geo_position to the location read through CoordinateSerializer.
 */
public object ItemSerializer : GeneratedSerializer<Item> {
    override val descriptor: SerialDescriptor

    init {
        // The three elements are all registered as non-optional, and their indices 0 to 2 are the
        // indices used by deserialize, serialize and childSerializers.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.trip.data.api.TripHotelApi", this, 3)
        pluginGeneratedSerialDescriptor.addElement("hotel_name", false)
        pluginGeneratedSerialDescriptor.addElement("address", false)
        pluginGeneratedSerialDescriptor.addElement("geo_position", false)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun deserialize(decoder: Decoder): Item {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var name: String? = null
        var label: String? = null
        var coordinate: Coordinate? = null
        // Each decoded element sets one bit: 1 for name, 2 for label, 4 for the coordinate. For
        // example, input with only hotel_name and geo_position ends with seen = 1 or 4 = 5.
        var seen = 0
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    // An index of -1 means the decoder has no more elements. The mask and the
                    // fields, with null for any that never arrived, are then passed to Item's
                    // constructor.
                    return composite.endStructure(descriptor).let {
                        Item(seen, name, label, coordinate)
                    }
                }
                0 -> {
                    name = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    label = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // The earlier coordinate is passed as the previous value, so a repeated key is
                    // decoded with it available. A repeated string key is simply overwritten.
                    coordinate = composite.decodeSerializableElement(descriptor, 2, CoordinateSerializer, coordinate)
                    seen = seen or 4
                }
                else -> {
                    // An index other than -1, 0, 1 or 2 aborts decoding with
                    // UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
    }

    /**
     * The order must match the element indices: two strings, then the coordinate.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(StringSerializer, StringSerializer, CoordinateSerializer)
    }

    /**
     * All three elements are always written, in index order, and no field is skipped.
     */
    override fun serialize(encoder: Encoder, value: Item) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.name)
        composite.encodeStringElement(descriptor, 1, value.label)
        composite.encodeSerializableElement(descriptor, 2, CoordinateSerializer, value.location)
        composite.endStructure(descriptor)
    }
}
