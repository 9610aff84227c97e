// The plugin's descriptor and builtin serializers are internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model

import app.model.Record as Record2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps four elements onto Record: url and name as required strings, content_type into a nullable
 * description, and length into a nullable Long timestamp.
 */
public object RecordSerializer : GeneratedSerializer<Record2> {
    override val descriptor: SerialDescriptor

    init {
        // All four elements are registered as non-optional, so none of them is marked optional,
        // including the two whose values may be null.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.trip.data.api.TripDocumentApi", this, 4)
        pluginGeneratedSerialDescriptor.addElement("url", false)
        pluginGeneratedSerialDescriptor.addElement("name", false)
        pluginGeneratedSerialDescriptor.addElement("content_type", false)
        pluginGeneratedSerialDescriptor.addElement("length", false)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun deserialize(decoder: Decoder): Record2 {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var url: String? = null
        var name: String? = null
        var description: String? = null
        var timestamp: Long? = null
        // Bits 1, 2, 4 and 8 track url, name, content_type and length. For example, input with
        // url, name and an explicit null length gives 1 or 2 or 8 = 11.
        var seen = 0
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    return composite.endStructure(descriptor).let {
                        // After -1, Record's constructor receives the mask and the four values,
                        // with null for any element that never appeared.
                        Record2(seen, url, name, description, timestamp)
                    }
                }
                0 -> {
                    url = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // content_type may hold an explicit null, which leaves description null while
                    // still setting bit 4.
                    description = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, description)
                    seen = seen or 4
                }
                3 -> {
                    // length is read as a nullable Long, so a null value is accepted in the same
                    // way.
                    timestamp = composite.decodeNullableSerializableElement(descriptor, 3, LongSerializer, timestamp)
                    seen = seen or 8
                }
                else -> {
                    // An index outside 0 to 3, other than -1, aborts with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
    }

    /**
     * The order is two plain strings, then a nullable string and a nullable Long, matching the
     * element indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf<KSerializer<*>>(stringSerializer, stringSerializer, stringSerializer.nullable, LongSerializer.nullable)
    }

    /**
     * Unlike PayloadSerializer, this writes every element, so a null description or timestamp goes
     * out as an explicit null instead of being omitted.
     */
    override fun serialize(encoder: Encoder, value: Record2) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.url)
        composite.encodeStringElement(descriptor, 1, value.name)
        composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.description)
        composite.encodeNullableSerializableElement(descriptor, 3, LongSerializer, value.timestamp)
        composite.endStructure(descriptor)
    }
}
