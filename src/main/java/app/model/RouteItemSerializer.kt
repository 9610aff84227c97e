package app.model

/**
 * Generated-style serializer for RouteItemApi with three fields in fixed index order: city (0),
 * country (1) and an optional date (2).
 */
object RouteItemSerializer : me.C_2<Any> {
    override val descriptor: ke.g_2 = me.d0_2("ru.yandex.team.app.shared.features.trip.data.api.RouteItemApi", this, 3).also { serialDescriptor ->
        serialDescriptor.k("city", false)
        serialDescriptor.k("country", false)
        serialDescriptor.k("date", true)
    }

    override fun childSerializers(): Array<ie.a_2<*>> {
        return arrayOf(RouteNameHolderSerializer, RouteNameHolderSerializer, u5.k.u(ee.i_2.a))
    }

    override fun deserialize(decoder: le.c_2): Any {
        var readNext = true
        val descriptor = this.descriptor
        // Every field is read through this cursor, and it must be closed at the end so the decoder
        // can finish the structure.
        val cursor = decoder.a(descriptor)
        var city: RouteNameHolderApi? = null
        var mask = 0
        var country: RouteNameHolderApi? = null
        var date: de.v_2? = null

        while (readNext) {
            // The decoder returns field indices in any order until it reports -1; an index outside
            // 0..2 is rejected.
            when (val index = cursor.w(descriptor)) {
                -1 -> readNext = false
                0 -> {
                    city = cursor.m(descriptor, 0, RouteNameHolderSerializer, city) as RouteNameHolderApi?
                    mask = mask or 0x1
                }
                1 -> {
                    country = cursor.m(descriptor, 1, RouteNameHolderSerializer, country) as RouteNameHolderApi?
                    mask = mask or 0x2
                }
                2 -> {
                    date = cursor.s(descriptor, 2, ee.i_2.a, date) as de.v_2?
                    mask = mask or 0x4
                }
                else -> throw ie.m_2(index)
            }
        }
        cursor.c(descriptor)

        // Only city and country are required, so a mask missing 0x1 or 0x2 is left for the
        // constructor to handle.
        return RouteItemApi(mask, city, country, date)

    }

    override fun serialize(encoder: le.d_2, value: Any) {
        value as RouteItemApi
        val editor = encoder.a(descriptor)
        editor.n(descriptor, 0, RouteNameHolderSerializer, value.city)
        editor.n(descriptor, 1, RouteNameHolderSerializer, value.country)

        // The optional date is written when defaults are encoded or when it is set.
        if (editor.z(descriptor) || value.date != null) {
            editor.D(descriptor, 2, ee.i_2.a, value.date)
        }
        editor.c(descriptor)
    }

    override fun typeParametersSerializers(): Array<ie.a_2<*>> {
        return me.b0_2.b
    }
}
