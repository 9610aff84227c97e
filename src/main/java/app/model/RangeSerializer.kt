// The plugin's descriptor and builtin serializers are internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model

import app.model.Quantity as Tag

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps a two-element structure onto Range: city fills start and train_station fills end, and both
 * use TagSerializer.
 */
public object RangeSerializer : GeneratedSerializer<Range> {
    override val descriptor: SerialDescriptor

    init {
        // Both elements are registered as non-optional, at indices 0 and 1.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.trip.data.api.TrainDepartureApi", this, 2)
        pluginGeneratedSerialDescriptor.addElement("city", false)
        pluginGeneratedSerialDescriptor.addElement("train_station", false)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun deserialize(decoder: Decoder): Range {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // Tag is a local alias for Quantity, the type that TagSerializer reads and writes.
        var start: Tag? = null
        var end: Tag? = null
        // Bit 1 marks start and bit 2 marks end, so input with only train_station ends with seen =
        // 2.
        var seen = 0
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    // On -1, the mask and both values go to Range's constructor, with null for any
                    // that never arrived.
                    return composite.endStructure(descriptor).let {
                        Range(seen, start, end)
                    }
                }
                0 -> {
                    // The earlier start is passed as the previous value when the key repeats.
                    start = composite.decodeSerializableElement(descriptor, 0, TagSerializer, start)
                    seen = seen or 1
                }
                1 -> {
                    end = composite.decodeSerializableElement(descriptor, 1, TagSerializer, end)
                    seen = seen or 2
                }
                else -> {
                    // Any other index, other than -1, aborts with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
    }

    /**
     * The two children, in element order, are both TagSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(TagSerializer, TagSerializer)
    }

    /**
     * Writes start then end with the same serializer and never skips either one.
     */
    override fun serialize(encoder: Encoder, value: Range) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val tagSerializer = TagSerializer
        composite.encodeSerializableElement(descriptor, 0, tagSerializer, value.start)
        composite.encodeSerializableElement(descriptor, 1, tagSerializer, value.end)
        composite.endStructure(descriptor)
    }
}
