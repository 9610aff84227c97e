/*
 * Maps PhoneNumber to and from a one-element structure keyed international. deserialize loops over
 * decoder indices, records whether the element was read and throws if it was not. serialize writes
 * the single string. The init block builds the descriptor before either method can run.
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
object PhoneNumberSerializer:GeneratedSerializer<PhoneNumber> {
    override val descriptor: SerialDescriptor
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }
    override fun deserialize(decoder: Decoder): PhoneNumber {
        val desc = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)
        var international: String? = null
        var reading: Boolean = true
        // Only bit 0 is used; it is set to 1 once international has been read.
        var seen: Int = 0
        while (reading) {
            val index = input.decodeElementIndex(desc)
            // -1 ends the loop; any index other than 0 is a key outside the descriptor and throws.
            when (index) {
                -1 -> reading = false
                0 -> {
                    international = input.decodeStringElement(desc, 0)
                    // Assigning 1 outright is the same as or-ing in bit 0, since this structure
                    // has one element.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        if (1 != (seen and 1)) {
            // Example: an empty structure leaves seen at 0, and 0 and 1 is 0, so this throws
            // before the assertion below is reached.
            throwMissingFieldException(seen, 1, desc)
        }
        val result: PhoneNumber = PhoneNumber(international!!)
        return result
    }
    override fun serialize(encoder: Encoder, value: PhoneNumber) {
        val desc = PhoneNumberSerializer.descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.international)
        output.endStructure(desc)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
    init {
        // The serial name and element name fix the wire shape; false marks international as
        // required.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.yandex.passport.internal.network.backend.requests.ValidatePhoneNumberRequest.PhoneNumber", this, 1)
        serialDescriptor.addElement("international", false)
        descriptor = serialDescriptor
    }
}
