/*
 * Serializes XivaData as one required string element, transit_id. deserialize reads until the
 * decoder signals the end and marks the field in a one-bit mask. After endStructure it raises a
 * missing-field error if transit_id never appeared, which keeps the transitId!! unwrap from
 * failing. serialize writes the one element at index 0.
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

object XivaDataSerializer : GeneratedSerializer<XivaData> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"ru.yandex.team.app.clean.messaging.dto.XivaData", this, 1
	).apply {
		// The wire name transit_id differs from the property transitId; deserialize and serialize
		// both rely on it being element 0.
		addElement("transit_id", false)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

	override fun typeParametersSerializers(): Array<KSerializer<*>> =
		emptyArray()

	override fun deserialize(decoder: Decoder): XivaData {
		val reader = decoder.beginStructure(descriptor)

		var transitId: String? = null
		// bit mask of the fields that were read
		var seen = 0

		mainLoop@ while (true) {
			when(val w = reader.decodeElementIndex(descriptor)) {
				-1 -> break@mainLoop
				0 -> {
					transitId = reader.decodeStringElement(descriptor, 0)
					seen = 1
				}
				else -> throw UnknownFieldException(w)
			}
		}

		reader.endStructure(descriptor)

		if (1 != (seen and 1)) {
			throwMissingFieldException(seen, 1, descriptor)
		}

		return XivaData(
			transitId!!
		)
	}

	override fun serialize(encoder: Encoder, value: XivaData) {
		val writer = encoder.beginStructure(descriptor)
		writer.encodeStringElement(descriptor, 0, value.transitId)
		writer.endStructure(descriptor)
	}
}
