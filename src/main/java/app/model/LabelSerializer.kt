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
 * Maps a two-string structure onto Label: the element named ru fills key, and the one named en
 * fills value.
 */
public object LabelSerializer : GeneratedSerializer<Label> {
    override val descriptor: SerialDescriptor

    init {
        // Both elements are registered as non-optional, at indices 0 and 1.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.trip.data.api.RouteNameItemApi", this, 2)
        pluginGeneratedSerialDescriptor.addElement("ru", false)
        pluginGeneratedSerialDescriptor.addElement("en", false)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun deserialize(decoder: Decoder): Label {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var key: String? = null
        var value: String? = null
        // Bit 1 marks key and bit 2 marks value, so a complete input ends with seen = 3, and one
        // carrying only en ends with 2.
        var seen = 0
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    // On -1, which ends the structure, the mask and both strings go to Label's
                    // constructor, with null for any missing string.
                    return composite.endStructure(descriptor).let {
                        Label(seen, key, value)
                    }
                }
                0 -> {
                    key = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // If the same key appears twice, the later string replaces the earlier one.
                    value = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> {
                    // Any index beyond 1, other than -1, stops decoding with
                    // UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
    }

    /**
     * Both children are plain string serializers, in element order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(StringSerializer, StringSerializer)
    }

    /**
     * key and value are always written, in that order, under the names ru and en.
     */
    override fun serialize(encoder: Encoder, value: Label) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.key)
        composite.encodeStringElement(descriptor, 1, value.value)
        composite.endStructure(descriptor)
    }
}
