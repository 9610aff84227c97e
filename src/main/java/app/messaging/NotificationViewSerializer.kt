/*
 * Serializes NotificationContent under the serial name NotificationView, with title, description
 * and an integer icon, all required. deserialize collects the elements by index into locals and a
 * bit mask. It then checks that all three bits are set before calling the three-argument
 * constructor. serialize writes title, description and icon in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.messaging

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object NotificationViewSerializer : GeneratedSerializer<NotificationContent> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"ru.yandex.team.app.clean.messaging.dto.NotificationView", this, 3
	).apply {
		addElement("title", false)
		addElement("description", false)
		addElement("icon", false)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, IntSerializer)

	override fun typeParametersSerializers(): Array<KSerializer<*>> =
		emptyArray()

	override fun deserialize(decoder: Decoder): NotificationContent {
		val reader = decoder.beginStructure(descriptor)

		var title: String? = null
		var description: String? = null
		// Int is not nullable, so this starts at 0. The mask check, not this value, proves that
		// icon was read.
		var icon: Int = 0
		// bit mask of the fields that were read
		var seen = 0

		mainLoop@ while (true) {
			when(val w = reader.decodeElementIndex(descriptor)) {
				-1 -> break@mainLoop
				0 -> {
					title = reader.decodeStringElement(descriptor, 0)
					seen = seen or 1
				}
				1 -> {
					description = reader.decodeStringElement(descriptor, 1)
					seen = seen or 2
				}
				2 -> {
					// The number read here is a drawable resource id exactly as stored, not a
					// resource name.
					icon = reader.decodeIntElement(descriptor, 2)
					seen = seen or 4
				}
				
				else -> throw UnknownFieldException(w)
			}
		}

		reader.endStructure(descriptor)

		// Example: reading only title and icon gives seen = 5, which fails the check against 7 and
		// throws.
		if (7 != (seen and 7)) {
			throwMissingFieldException(seen, 7, descriptor)
		}

		return NotificationContent(
			title!!,
			description!!,
				icon
		)
	}

	override fun serialize(encoder: Encoder, value: NotificationContent) {
		val writer = encoder.beginStructure(descriptor)
		writer.encodeStringElement(descriptor, 0, value.title)
		writer.encodeStringElement(descriptor, 1, value.description)
		writer.encodeIntElement(descriptor, 2, value.icon)
		writer.endStructure(descriptor)
	}
}
