/*
 * Reads and writes SmsCodeVerificationResult as a structure with a single required string element,
 * status, in the same shape as a plugin-generated serializer. The descriptor names the elements,
 * childSerializers gives the serializer for each element at the same index, and serialize and
 * deserialize both walk those indices. Deserialize collects the status and a bitmask of the fields
 * it saw, then passes both to the result's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SmsCodeVerificationResultSerializer : GeneratedSerializer<SmsCodeVerificationResult> {

    /**
     * The serial name is what formats see for this type, and the third argument is the element
     * count, which must match the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest.Result", this, 1).apply {
            addElement("status", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer()
        )
    }

    /**
     * Empty because the type has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf()
    }

    override fun serialize(encoder: Encoder, value: SmsCodeVerificationResult) {
        val internal_serializer_encoder = encoder.beginStructure(descriptor)
        internal_serializer_encoder.encodeStringElement(descriptor, 0, value.status)
        internal_serializer_encoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SmsCodeVerificationResult {
        var fieldBitmask = 0
        var status: String? = null

        val internal_serializer_decoder = decoder.beginStructure(descriptor)
        // Elements arrive in whatever order the decoder reports them, and -1 signals the end of
        // the structure.
        decoder@ while (true) {
            when (val index = internal_serializer_decoder.decodeElementIndex(descriptor)) {
                -1 -> break@decoder
                0 -> {
                    status = internal_serializer_decoder.decodeStringElement(descriptor, index)
                    // Bit 0 records that status was present, so a body with status yields mask 1,
                    // while an empty object yields 0 with status left null.
                    fieldBitmask = fieldBitmask or (1 shl index)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        internal_serializer_decoder.endStructure(descriptor)

        return SmsCodeVerificationResult(
            fieldBitmask,
            status
        )
    }
}
