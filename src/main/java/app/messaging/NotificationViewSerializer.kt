package app.messaging

import serialization.a_2
import serialization.m_2
import serial.descriptor.g_2
import app.rendering.values.c_2
import app.rendering.values.d_2
import internal.serializers.C_2
import internal.serializers.J_2
import internal.serializers.b0_2
import internal.serializers.d0_2
import internal.serializers.q0_2

/**
 * Handles NotificationContent. Its indices are 0 title, 1 description, 2 icon.
 */
object NotificationViewSerializer : C_2<NotificationContent> {
	override val descriptor: g_2 = d0_2(
		"ru.yandex.team.app.clean.messaging.dto.NotificationView", this, 3
	).apply {
		k("title", false)
		k("description", false)
		k("icon", false)
	}

	override fun childSerializers(): Array<a_2<*>> = arrayOf(q0_2, q0_2, J_2)

	override fun typeParametersSerializers(): Array<a_2<*>> =
		b0_2.b

	override fun deserialize(decoder: c_2): NotificationContent {
		val reader = decoder.a(descriptor)

		var title: String? = null
		var description: String? = null
		// The 0 is only a placeholder for the Int. Whether icon was read is tracked by bit 4, not
		// by this value.
		var icon: Int = 0
		// bit mask of the fields that were read
		var seen = 0

		mainLoop@ while (true) {
			when(val w = reader.w(descriptor)) {
				-1 -> break@mainLoop
				0 -> {
					title = reader.y(descriptor, 0)
					seen = seen or 1
				}
				1 -> {
					description = reader.y(descriptor, 1)
					seen = seen or 2
				}
				2 -> {
					icon = reader.g(descriptor, 2)
					seen = seen or 4
				}
				
				else -> throw m_2(w)
			}
		}

		reader.c(descriptor)

		// icon is required here too. The secondary constructor's default icon never applies when
		// decoding.
		if (7 != (seen and 7)) {
			b0_2.m(seen, 7, descriptor)
		}

		return NotificationContent(
			title!!,
			description!!,
				icon
		)
	}

	override fun serialize(encoder: d_2, value: NotificationContent) {
		val writer = encoder.a(descriptor)
		writer.m(descriptor, 0, value.title)
		writer.m(descriptor, 1, value.description)
		// This call takes index, value, descriptor, unlike the string writes above.
		writer.B(2, value.icon, descriptor,)
		writer.c(descriptor)
	}
}
