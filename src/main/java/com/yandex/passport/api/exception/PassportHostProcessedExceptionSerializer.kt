/*
 * Converts PassportHostProcessedException to and from kotlinx.serialization formats as a structure
 * with one required element, "errors", whose serializer is taken from the exception's
 * childSerializers array at index 0. serialize writes that single element between beginStructure
 * and endStructure. deserialize reads elements until the decoder reports the end, then builds the
 * exception from the list it read and a flag saying whether that list was present.
 */
package com.yandex.passport.api.exception

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object PassportHostProcessedExceptionSerializer : GeneratedSerializer<PassportHostProcessedException> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.yandex.passport.api.exception.PassportHostProcessedException",
        this,
        1
    ).apply {
        addElement("errors", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PassportHostProcessedException.childSerializers[0]
    )

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PassportHostProcessedException) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(
            descriptor,
            0,
            PassportHostProcessedException.childSerializers[0] as KSerializer<Any?>,
            value.errors
        )

        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PassportHostProcessedException {
        // Presence mask for element 0. It stays 0 when the input has no "errors" entry and is
        // handed to the constructor along with the value.
        var seen0 = 0
        var field1: Any? = null
        val input = decoder.beginStructure(descriptor)
        val loadSize = true
        val classDiscriminatorCache = PassportHostProcessedException.childSerializers
        loop@ while (loadSize) {
            // decodeElementIndex yields -1 once no elements remain; any index other than 0 matches
            // no declared element and aborts decoding.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    field1 = input.decodeSerializableElement(descriptor, 0, classDiscriminatorCache[0], field1)
                    seen0 = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)

        return PassportHostProcessedException(
            seen0,
            field1 as List<PassportHostProcessedException.HostError>?
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
