package app.model

/**
 * Serializer for RouteNameHolderApi, which has one required field, name, at index 0.
 */
object RouteNameHolderSerializer : me.C_2<Any> {
    override val descriptor: ke.g_2 = me.d0_2("ru.yandex.team.app.shared.features.trip.data.api.RouteNameHolderApi", this, 1).also { serialDescriptor ->
        serialDescriptor.k("name", false)
    }

    override fun childSerializers(): Array<ie.a_2<*>> {
        return arrayOf(LabelSerializer)
    }

    override fun deserialize(decoder: le.c_2): Any {
        var readNext = true
        val descriptor = this.descriptor
        val cursor = decoder.a(descriptor)

        var label: Label? = null
        var mask = 0

        while (readNext) {
            when (val index = cursor.w(descriptor)) {
                -1 -> readNext = false
                0 -> {
                    label = (cursor.m(descriptor, 0, LabelSerializer, label) as Label?)
                    // With a single field the mask is assigned rather than OR-ed, so it ends as 0
                    // or 0x1.
                    mask = 0x1
                }
                else -> throw ie.m_2(index)
            }
        }
        cursor.c(descriptor)

        // A mask of 0 means name was absent, and the constructor has to decide whether that is
        // allowed.
        return RouteNameHolderApi(mask, label)
    }

    override fun serialize(encoder: le.d_2, value: Any) {
        value as RouteNameHolderApi
        val editor = encoder.a(descriptor)
        // The name is always written, since it is not optional.
        editor.n(descriptor, 0, LabelSerializer, value.name)

        editor.c(descriptor)

    }

    override fun typeParametersSerializers(): Array<ie.a_2<*>> {
        return me.b0_2.b
    }
}
