/*
 * Converts a single-element result between its wire form and StatusResult; the one element is the
 * required string status. The descriptor declares status at index 0. deserialize walks the element
 * indices the decoder reports, marks status in a bit mask, and fails if the mask shows it never
 * arrived. serialize always writes status. The file-level suppression lets the code reach internal
 * library helpers such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DeviceAuthorizationSubmitResultSerializer : GeneratedSerializer<StatusResult> {
    /**
     * Element 0 is status; it is marked non-optional, so every decoded input must contain it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest.Result",
                                                                                this,
                                                                                1).apply {
        this.addElement(name = "status", isOptional = false)
    }

    /**
     * There is one child serializer per descriptor element, in index order; it is a plain non-null
     * String serializer to match status.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): StatusResult {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // bit mask of the elements that were present
        var  index = 0
        var  status: String? = null
        var loop = true
        while (loop) {
            // The decoder returns -1 when the object has no more elements, and otherwise the
            // descriptor index of the next key.
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    status = compositeDecoder.decodeStringElement(descriptor, 0)
                    index = index or 1
                }
                else -> {
                    // Any index other than 0 or -1 aborts decoding instead of being skipped.
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For input {}, index stays 0, so (0 and 1) is 0 and a missing-field exception naming
        // status is thrown. The status!! below is reached only after bit 0 was set by a successful
        // decodeStringElement.
        if (index and 1 != 1) throwMissingFieldException(index, 1, descriptor)
        return StatusResult(status!!)
    }

    override fun serialize(encoder: Encoder, value: StatusResult) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.status)
        compositeEncoder.endStructure(descriptor)
    }
}
