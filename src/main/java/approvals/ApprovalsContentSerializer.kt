/*
 * Converts a TripWrapper to and from a structure with one element, named result, which holds the
 * wrapper's route and is handled by ResultSerializer. Writing opens the structure, writes element
 * 0 and closes it. Reading loops over element indices until the decoder signals the end, and
 * records in a bit mask which elements it met. It then passes that mask with the decoded route to
 * the TripWrapper constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package approvals

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ApprovalsContentSerializer : GeneratedSerializer<TripWrapper> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.approvals.data.dto.ApprovalsContent", this, 1).apply {
            addElement("result", false)
        }

    /**
     * The order must match the element indices added to the descriptor, so index 0 uses
     * ResultSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ResultSerializer)

    override fun serialize(encoder: Encoder, value: TripWrapper) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ResultSerializer, value.route)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TripWrapper {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // bit mask of the fields that were read
        var seen1 = 0
        var result: TripRoute? = null
        var readAll = false
        while (!readAll) {
            when (val nextIndex = input.decodeElementIndex(descriptor)) {
                -1 -> readAll = true
                0 -> {
                    // The value decoded so far is handed in as the previous value for the nested
                    // decode.
                    result = input.decodeSerializableElement(descriptor, 0, ResultSerializer, result)
                    seen1 = seen1 or 1
                }
                else -> throw UnknownFieldException(nextIndex)
            }
        }
        input.endStructure(descriptor)

        return TripWrapper(seen1, result)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
