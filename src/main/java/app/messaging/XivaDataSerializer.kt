package app.messaging

import serialization.a_2
import serialization.m_2
import serial.descriptor.g_2
import app.rendering.values.c_2
import app.rendering.values.d_2
import internal.serializers.C_2
import internal.serializers.b0_2
import internal.serializers.d0_2
import internal.serializers.q0_2

object XivaDataSerializer : C_2<XivaData> {
	override val descriptor: g_2 = d0_2(
		"ru.yandex.team.app.clean.messaging.dto.XivaData", this, 1
	).apply {
		// The encoded name transit_id maps to the transitId property.
		k("transit_id", false)
	}

	override fun childSerializers(): Array<a_2<*>> = arrayOf(q0_2)

	override fun typeParametersSerializers(): Array<a_2<*>> =
		b0_2.b

	override fun deserialize(decoder: c_2): XivaData {
		val reader = decoder.a(descriptor)

		var transitId: String? = null
		// bit mask of the fields that were read
		var seen = 0

		mainLoop@ while (true) {
			when(val w = reader.w(descriptor)) {
				-1 -> break@mainLoop
				0 -> {
					transitId = reader.y(descriptor, 0)
					// There is only one field, so 1 is the full mask.
					seen = 1
				}
				else -> throw m_2(w)
			}
		}

		reader.c(descriptor)

		if (1 != (seen and 1)) {
			// A missing transit_id leaves seen at 0 and is caught here, before `transitId!!`.
			b0_2.m(seen, 1, descriptor)
		}

		return XivaData(
			transitId!!
		)
	}

	override fun serialize(encoder: d_2, value: XivaData) {
		val writer = encoder.a(descriptor)
		writer.m(descriptor, 0, value.transitId)
		writer.c(descriptor)
	}
}
