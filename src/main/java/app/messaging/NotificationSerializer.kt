/*
 * Serializes Notification as three required elements: title, description and data, with data
 * delegated to NotificationDataSerializer. deserialize accepts elements in whatever order the
 * decoder yields them and sets bit 1, 2 or 4 for each. After endStructure it requires all three
 * bits (mask 7), so the !! unwraps cannot fail. serialize writes the elements in index order 0, 1,
 * 2.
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
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object NotificationSerializer : GeneratedSerializer<Notification> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"ru.yandex.team.app.clean.messaging.dto.Notification", this, 3
	).apply {
		addElement("title", false)
		addElement("description", false)
		addElement("data", false)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, NotificationDataSerializer)

	override fun typeParametersSerializers(): Array<KSerializer<*>> =
		emptyArray()

	override fun deserialize(decoder: Decoder): Notification {
		val reader = decoder.beginStructure(descriptor)

		var title: String? = null
		var description: String? = null
		var data: NotificationData? = null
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
					// The current data is passed as the previous value, which the decoder may use
					// if the element repeats.
					data = reader.decodeSerializableElement(descriptor, 2, NotificationDataSerializer, data)
					seen = seen or 4
				}
				else -> throw UnknownFieldException(w)
			}
		}

		reader.endStructure(descriptor)

		// Example: a payload with title and data but no description gives seen = 1 or 4 = 5. Since
		// 5 and 7 = 5, not 7, the missing-field error is thrown.
		if (7 != (seen and 7)) {
			throwMissingFieldException(seen, 7, descriptor)
		}

		return Notification(
			title!!,
			description!!,
			data!!
		)
	}

	override fun serialize(encoder: Encoder, value: Notification) {
		val writer = encoder.beginStructure(descriptor)
		writer.encodeStringElement(descriptor, 0, value.title)
		writer.encodeStringElement(descriptor, 1, value.description)
		writer.encodeSerializableElement(descriptor, 2, NotificationDataSerializer, value.data)
		writer.endStructure(descriptor)
	}
}
