/*
 * Converts a TripPoint to and from a structure with two elements: count, an Int written from the
 * point's index, and deadline, a nullable String written from its label. Both directions use the
 * element order declared in the descriptor. ResultSerializer also uses this object as the nested
 * serializer for its edoc element. Reading starts from the defaults 0 and null, which stay in
 * place when an element is absent, and hands the presence mask to the TripPoint constructor.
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
import kotlinx.serialization.internal.StringSerializer

import kotlinx.serialization.builtins.nullable

object EdocSerializer : GeneratedSerializer<TripPoint> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.approvals.data.dto.ApprovalsContent.Edoc", this, 2).apply {
            addElement("count", false)
            addElement("deadline", false)
        }

    /**
     * StringSerializer.nullable matches deadline being written and read with the nullable element
     * calls, so a null label comes back as null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, StringSerializer.nullable)

    override fun serialize(encoder: Encoder, value: TripPoint) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.index)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.label)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TripPoint {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // bit mask of the fields that were read
        var seen1 = 0
        var count = 0
        var deadline: String? = null
        var readAll = false
        while (!readAll) {
            when (val nextIndex = input.decodeElementIndex(descriptor)) {
                -1 -> readAll = true
                0 -> {
                    count = input.decodeIntElement(descriptor, 0)
                    // Bit 1 marks count. If count never arrives, the local default of 0 is what
                    // reaches the constructor.
                    seen1 = seen1 or 1
                }
                1 -> {
                    deadline = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, deadline)
                    // Bit 2 marks deadline. If both elements arrive the mask is 1 or 2 = 3; if
                    // only deadline arrives the mask is 2 and count stays 0.
                    seen1 = seen1 or 2
                }
                else -> throw UnknownFieldException(nextIndex)
            }
        }
        input.endStructure(descriptor)

        return TripPoint(seen1, count, deadline)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
