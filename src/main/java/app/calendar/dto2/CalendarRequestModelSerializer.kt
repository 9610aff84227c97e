/*
 * Reads and writes CalendarRequestModel as a structure of a required name and an optional params
 * element, which ParamsSerializer handles as an empty CabinSerialHolder. Decoding substitutes a
 * new CabinSerialHolder when params is absent. Encoding leaves params out when it equals such a
 * fresh instance, unless the format asks for defaults to be written.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calendar.dto2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CalendarRequestModelSerializer : GeneratedSerializer<CalendarRequestModel> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.calendar.data.dto.CalendarRequestModel", CalendarRequestModelSerializer, 2).apply {
        addElement("name", false)
        // The true flag marks params optional, so decoders accept a structure without it.
        addElement("params", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            ParamsSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): CalendarRequestModel {
        // one bit per field that has been read
        var bitMask0 = 0
        var name: String? = null
        // Stays null unless the params element is present, and the return falls back on that.
        var params: CabinSerialHolder? = null
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    name = composite.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    params = composite.decodeSerializableElement(descriptor, 1, ParamsSerializer, params)
                    bitMask0 = bitMask0 or 0x2
                }
                -1 -> {
                    composite.endStructure(descriptor)
                    // name must have been read or the not-null assertion throws. params falls back
                    // to a new CabinSerialHolder.
                    return CalendarRequestModel(name!!, params ?: CabinSerialHolder())
                }
                else -> throw UnknownFieldException(index)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: CalendarRequestModel) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.name)
        // params is optional and is left out while it equals the default
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.params != CabinSerialHolder()) {
            composite.encodeSerializableElement(descriptor, 1, ParamsSerializer, value.params)
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
