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

object NotificationDataSerializer : C_2<NotificationData> {
	override val descriptor: g_2 = d0_2(
		"ru.yandex.team.app.clean.messaging.dto.NotificationData", this, 1
	).apply {
		k("url", false)
	}

	override fun childSerializers(): Array<a_2<*>> = arrayOf(q0_2)

	override fun typeParametersSerializers(): Array<a_2<*>> =
		b0_2.b

	override fun deserialize(decoder: c_2): NotificationData {
		val reader = decoder.a(descriptor)

		var url: String? = null
		// bit mask of the fields that were read
		var seen = 0

		// Stops at -1, and any index other than 0 throws m_2.
		mainLoop@ while (true) {
			when(val w = reader.w(descriptor)) {
				-1 -> break@mainLoop
				0 -> {
					url = reader.y(descriptor, 0)
					// With a single field, assigning 1 is the whole mask. A second field would
					// need `or`, as in NotificationSerializer.
					seen = 1
				}
				else -> throw m_2(w)
			}
		}

		reader.c(descriptor)

		// A missing url leaves seen at 0, and this check runs before `url!!`.
		if (1 != (seen and 1)) {
			b0_2.m(seen, 1, descriptor)
		}

		return NotificationData(
			url!!
		)
	}

	override fun serialize(encoder: d_2, value: NotificationData) {
		val writer = encoder.a(descriptor)
		writer.m(descriptor, 0, value.url)
		writer.c(descriptor)
	}
}
