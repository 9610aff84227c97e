package app.services.visibility

import serialization.a_2
import serialization.m_2
import app.rendering.values.c_2
import app.rendering.values.d_2
import me.C_2
import me.b0_2
import me.d0_2
import me.g_2

/**
 * Serializer for ServiceVisibility with three elements; developerMenu and server are optional and
 * may be left out of the input, while type is required.
 */
object ServiceVisibilitySerializer : C_2<ServiceVisibility> {
    override val descriptor: ke.g_2 = d0_2("ru.yandex.team.app.clean.features.services.data.dto.ServiceVisibility", this, 3).apply {
        k("developerMenu", true)
        k("server", true)
        k("type", false)
    }

    /**
     * The two boolean elements use the shared serializer g_2.a, and type reuses the serializer
     * that ServiceVisibility itself declares at index 2.
     */
    override fun childSerializers(): Array<a_2<*>> = ServiceVisibility.childSerializers.let { arrayOf(g_2.a, g_2.a, it[2]) }

    override fun deserialize(decoder: c_2): ServiceVisibility = decoder.a(descriptor).let {
        val childSerializers = ServiceVisibility.childSerializers
        var type: VisibilityFlag? = null
        var developerMenu = false
        var server = false
        // One bit for every field read so far
        var decodeElementIndex = 0
        loop@ while (true) {
            when (val index = it.w(descriptor)) {
                -1 -> break@loop
                0 -> {
                    decodeElementIndex = decodeElementIndex or 1
                    developerMenu = it.x(descriptor, 0)
                }
                1 -> {
                    decodeElementIndex = decodeElementIndex or 2
                    server = it.x(descriptor, 1)
                }
                2 -> {
                    decodeElementIndex = decodeElementIndex or 4
                    // The current type is passed in as the previous value, so a repeated type
                    // element is decoded with the earlier one available.
                    type = it.m<VisibilityFlag?>(descriptor, 2, childSerializers[2], type) as VisibilityFlag?
                }
                else -> throw m_2(index)
            }
        }
        // The structure has to be ended before the object is built, so the decoder sees the end of
        // this element.
        it.c(descriptor)
        ServiceVisibility(decodeElementIndex, developerMenu, server, type)
    }

    override fun serialize(encoder: d_2, value: ServiceVisibility) = encoder.a(descriptor).let {
        // Unless the format asks for defaults to be written, a false flag is left out; it reads
        // back as false on decoding.
        if (it.z(descriptor) || value.developerMenu) it.y(descriptor, 0, value.developerMenu)
        if (it.z(descriptor) || value.server) it.y(descriptor, 1, value.server)
        // Type is written every time because the descriptor marks it as required.
        it.n(descriptor, 2, ServiceVisibility.childSerializers[2], value.type)
        it.c(descriptor)
    }

    override fun typeParametersSerializers(): Array<a_2<*>> = b0_2.b
}
