/*
 * Serializes NotificationData with kotlinx.serialization as one required string element, url.
 * deserialize reads elements until the decoder returns -1 and records url in a bit mask. After
 * endStructure it throws a missing-field error if that bit is unset, so the url!! that follows
 * cannot fail. serialize writes the single element at index 0.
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

object NotificationDataSerializer : GeneratedSerializer<NotificationData> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"ru.yandex.team.app.clean.messaging.dto.NotificationData", this, 1
	).apply {
		addElement("url", false)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

	override fun typeParametersSerializers(): Array<KSerializer<*>> =
		emptyArray()

	override fun deserialize(decoder: Decoder): NotificationData {
		val reader = decoder.beginStructure(descriptor)

		var url: String? = null
		// bit mask of the fields that were read
		var seen = 0

		mainLoop@ while (true) {
			// Any index other than 0 or -1 throws UnknownFieldException.
			when(val w = reader.decodeElementIndex(descriptor)) {
				-1 -> break@mainLoop
				0 -> {
					url = reader.decodeStringElement(descriptor, 0)
					// With only one field, setting the mask to 1 is enough; a repeated url key
					// just overwrites the earlier value.
					seen = 1
				}
				else -> throw UnknownFieldException(w)
			}
		}

		reader.endStructure(descriptor)

		if (1 != (seen and 1)) {
			throwMissingFieldException(seen, 1, descriptor)
		}

		return NotificationData(
			url!!
		)
	}

	override fun serialize(encoder: Encoder, value: NotificationData) {
		val writer = encoder.beginStructure(descriptor)
		writer.encodeStringElement(descriptor, 0, value.url)
		writer.endStructure(descriptor)
	}
}
