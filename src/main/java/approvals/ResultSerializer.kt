/*
 * Converts a TripRoute to and from a structure with three elements: ok and gap, two Ints written
 * from start and end, and edoc, a nested TripPoint handled by EdocSerializer. It sits between the
 * other two serializers, because ApprovalsContentSerializer delegates its result element here and
 * this object delegates edoc onward. Reading records each element it meets as one bit of a mask.
 * It passes that mask to the TripRoute constructor, together with values that default to 0, 0 and
 * null.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ResultSerializer : GeneratedSerializer<TripRoute> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.approvals.data.dto.ApprovalsContent.Result", this, 3).apply {
            addElement("ok", false)
            addElement("gap", false)
            addElement("edoc", false)
        }

    /**
     * The entries follow descriptor order: ok and gap as Int, then edoc through EdocSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, IntSerializer, EdocSerializer)

    override fun serialize(encoder: Encoder, value: TripRoute) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.start)
        output.encodeIntElement(descriptor, 1, value.end)
        // The nested point is written as its own structure inside this one, through
        // EdocSerializer.
        output.encodeSerializableElement(descriptor, 2, EdocSerializer, value.point)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TripRoute {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // bit mask of the fields that were read
        var seen1 = 0
        var ok = 0
        var gap = 0
        var edoc: TripPoint? = null
        var readAll = false
        while (!readAll) {
            when (val nextIndex = input.decodeElementIndex(descriptor)) {
                -1 -> readAll = true
                0 -> {
                    ok = input.decodeIntElement(descriptor, 0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    gap = input.decodeIntElement(descriptor, 1)
                    seen1 = seen1 or 2
                }
                2 -> {
                    // The edoc decoded so far is handed in as the previous value.
                    edoc = input.decodeSerializableElement(descriptor, 2, EdocSerializer, edoc)
                    // Bit 4 marks edoc. With all three elements read the mask is 1 or 2 or 4 = 7;
                    // if edoc is missing, edoc stays null and the mask is 3.
                    seen1 = seen1 or 4
                }
                else -> throw UnknownFieldException(nextIndex)
            }
        }
        input.endStructure(descriptor)

        return TripRoute(
            seen1,
            ok,
            gap,
            edoc
        )
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
