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

object NotificationSerializer : C_2<Notification> {
	override val descriptor: g_2 = d0_2(
		"ru.yandex.team.app.clean.messaging.dto.Notification", this, 3
	).apply {
		k("title", false)
		k("description", false)
		k("data", false)
	}

	override fun childSerializers(): Array<a_2<*>> = arrayOf(q0_2, q0_2, NotificationDataSerializer)

	override fun typeParametersSerializers(): Array<a_2<*>> =
		b0_2.b

	override fun deserialize(decoder: c_2): Notification {
		val reader = decoder.a(descriptor)

		var title: String? = null
		var description: String? = null
		var data: NotificationData? = null
		// bit mask of the fields that were read
		var seen = 0

		// Fields may come in any order. The loop stops at -1, and an unknown index throws m_2.
		mainLoop@ while (true) {
			when(val w = reader.w(descriptor)) {
				-1 -> break@mainLoop
				0 -> {
					title = reader.y(descriptor, 0)
					// Each field sets its own bit: title 1, description 2, data 4. All present
					// gives 7.
					seen = seen or 1
				}
				1 -> {
					description = reader.y(descriptor, 1)
					seen = seen or 2
				}
				2 -> {
					data = reader.m(descriptor, 2, NotificationDataSerializer, data)
					seen = seen or 4
				}
				else -> throw m_2(w)
			}
		}

		reader.c(descriptor)

		// A missing field leaves its bit clear, so no description gives 5. The mask reaches b0_2.m
		// before the `!!` below runs.
		if (7 != (seen and 7)) {
			b0_2.m(seen, 7, descriptor)
		}

		return Notification(
			title!!,
			description!!,
			data!!
		)
	}

	override fun serialize(encoder: d_2, value: Notification) {
		val writer = encoder.a(descriptor)
		// Indices 0, 1, 2 must match the indices deserialize reads.
		writer.m(descriptor, 0, value.title)
		writer.m(descriptor, 1, value.description)
		writer.n(descriptor, 2, NotificationDataSerializer, value.data)
		writer.c(descriptor)
	}
}
