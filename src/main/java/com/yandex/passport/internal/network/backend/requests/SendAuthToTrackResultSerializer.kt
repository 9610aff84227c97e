/*
 * Hand-written kotlinx serializer for SendAuthToTrackResult with a single element, status, at
 * index 0. Decoding loops over element indices, records status in a bit mask and fails if status
 * never arrived. Encoding writes status at that same index, so the descriptor, the child
 * serializers and both methods must agree on that order.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object SendAuthToTrackResultSerializer : GeneratedSerializer<SendAuthToTrackResult> {

    /**
     * This serial name is the one reported in MissingFieldException.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequest.Result") {
        element<String>("status", isOptional = false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): SendAuthToTrackResult {
        val descriptor: SerialDescriptor = descriptor
        val reader = decoder.beginStructure(descriptor)

        // Bit 0x1 is set only after status has been read, so local0 is non-null whenever the bit
        // is set.
        var seen1 = 0
        var local0: String? = null

        var input = reader.decodeElementIndex(descriptor)
        while (input != CompositeDecoder.DECODE_DONE) {
            when (input) {
                0 -> {
                    local0 = reader.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 0x1
                }
                else -> {
                    // Any index other than 0 stops decoding instead of being skipped.
                    throw SerializationException("An unknown field for index $input")
                }
            }

            input = reader.decodeElementIndex(descriptor)
        }

        // endStructure runs before the check, so the whole object is consumed even when status is
        // missing. For example, an empty object leaves seen1 at 0 and throws, while
        // {"status":"ok"} sets seen1 to 1 and returns a result.
        reader.endStructure(descriptor)
        // "status" is required
        if (seen1 and 0x1 == 0) {
            throw MissingFieldException("status", descriptor.serialName)
        }
        return SendAuthToTrackResult(status = local0!!)
    }

    override fun serialize(encoder: Encoder, value: SendAuthToTrackResult) {
        val descriptor: SerialDescriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.status)
        output.endStructure(descriptor)
    }

}
