/*
 * Serializes and deserializes ServiceVisibility as a structure of three elements. The Booleans
 * developerMenu and server are optional and start at false when absent, and the non-optional type
 * is handled by the serializer in ServiceVisibility.childSerializers[2]. deserialize reads
 * elements in whatever order the decoder yields them and records each seen index in a bit mask
 * that goes to the ServiceVisibility constructor. serialize writes a Boolean only when it is true
 * or the format asks for defaults, and it writes type every time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.services.visibility

import kotlinx.serialization.KSerializer as a_2
import kotlinx.serialization.UnknownFieldException as m_2
import kotlinx.serialization.encoding.Decoder as c_2
import kotlinx.serialization.encoding.Encoder as d_2
import kotlinx.serialization.internal.GeneratedSerializer as C_2
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as d0_2
import kotlinx.serialization.internal.BooleanSerializer as g_2

object ServiceVisibilitySerializer : C_2<ServiceVisibility> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = d0_2("ru.yandex.team.app.clean.features.services.data.dto.ServiceVisibility", this, 3).apply {
        addElement("developerMenu", true)
        addElement("server", true)
        addElement("type", false)
    }

    /**
     * Slots 0 and 1 hold the Boolean serializer, and slot 2 reuses the one held by
     * ServiceVisibility.childSerializers, the same one that deserialize and serialize use for
     * type.
     */
    override fun childSerializers(): Array<a_2<*>> = ServiceVisibility.childSerializers.let { arrayOf(g_2, g_2, it[2]) }

    override fun deserialize(decoder: c_2): ServiceVisibility = decoder.beginStructure(descriptor).let {
        val childSerializers = ServiceVisibility.childSerializers
        var type: VisibilityFlag? = null
        var developerMenu = false
        var server = false
        // One bit for every field read so far
        var decodeElementIndex = 0
        loop@ while (true) {
            // -1 ends the loop, and any index other than 0, 1 or 2 throws UnknownFieldException.
            when (val index = it.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    decodeElementIndex = decodeElementIndex or 1
                    developerMenu = it.decodeBooleanElement(descriptor, 0)
                }
                1 -> {
                    decodeElementIndex = decodeElementIndex or 2
                    server = it.decodeBooleanElement(descriptor, 1)
                }
                2 -> {
                    decodeElementIndex = decodeElementIndex or 4
                    type = it.decodeSerializableElement<VisibilityFlag?>(descriptor, 2, childSerializers[2] as a_2<VisibilityFlag?>, type) as VisibilityFlag?
                }
                else -> throw m_2(index)
            }
        }
        it.endStructure(descriptor)
        // For input that holds only server and type, the mask is 2 or 4 = 6 and developerMenu
        // stays false; the constructor receives that mask as its first argument.
        ServiceVisibility(decodeElementIndex, developerMenu, server, type)
    }

    override fun serialize(encoder: d_2, value: ServiceVisibility) = encoder.beginStructure(descriptor).let {
        // shouldEncodeElementDefault lets the format force false values out; otherwise a false
        // flag is left out, in line with the optional elements in the descriptor.
        if (it.shouldEncodeElementDefault(descriptor, 0) || value.developerMenu) it.encodeBooleanElement(descriptor, 0, value.developerMenu)
        if (it.shouldEncodeElementDefault(descriptor, 1) || value.server) it.encodeBooleanElement(descriptor, 1, value.server)
        it.encodeSerializableElement(descriptor, 2, ServiceVisibility.childSerializers[2] as a_2<VisibilityFlag>, value.type)
        it.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<a_2<*>> = EMPTY_SERIALIZER_ARRAY
}
