/*
 * Maps CodeByCookieResult to and from a three-element structure named status, code and expires_in.
 * The init block builds the descriptor. deserialize reads elements in whatever order the decoder
 * yields them, marks each one in a bitmask and rejects input that lacks any of them. serialize
 * writes all three in descriptor order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CodeByCookieResultSerializer:GeneratedSerializer<CodeByCookieResult> {
    override val descriptor: SerialDescriptor
    /**
     * The returned serializers line up with descriptor indices: two strings, then an int.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), Int.serializer())
    }
    override fun deserialize(decoder: Decoder): CodeByCookieResult {
        val desc = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)
        var status: String? = null
        var reading: Boolean = true
        // Bit 0 marks status, bit 1 code and bit 2 expires_in, so a value of 7 means all three
        // were read.
        var seen: Int = 0
        var expiresIn: Int = 0
        var code: String? = null
        while (reading) {
            // The decoder returns -1 once the structure has no more elements; an index above 2 is
            // a key the descriptor does not know.
            val index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    status = input.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    code = input.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    expiresIn = input.decodeIntElement(desc, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // all three fields are required
        if (7 != (seen and 7)) {
            // Example: input with only status and code leaves seen at 3, and 3 and 7 is 3, not 7,
            // so this throws instead of building a result.
            throwMissingFieldException(seen, 7, desc)
        }
        // The non-null assertions cannot fail here, because the bitmask check above guarantees
        // both strings were assigned.
        return CodeByCookieResult(status!!, code!!, expiresIn)
    }
    override fun serialize(encoder: Encoder, value: CodeByCookieResult) {
        val desc = CodeByCookieResultSerializer.descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.status)
        output.encodeStringElement(desc, 1, value.codeValue)
        output.encodeIntElement(desc, 2, value.expiresIn)
        output.endStructure(desc)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
    init {
        // The element names set the wire keys, so codeValue travels as code; false marks each
        // element as required.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequest.Result", this, 3)
        serialDescriptor.addElement("status", false)
        serialDescriptor.addElement("code", false)
        serialDescriptor.addElement("expires_in", false)
        descriptor = serialDescriptor
    }
}
