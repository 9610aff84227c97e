/*
 * Reads and writes TrackStatusResponse as a structure of three required strings, in the
 * plugin-generated serializer shape. The suppression lets it use internal kotlinx helpers such as
 * PluginGeneratedSerialDescriptor and throwMissingFieldException. Both directions address fields
 * by descriptor index, so the addElement order must match those indexes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object TrackStatusResponseSerializer : GeneratedSerializer<TrackStatusResponse> {

    /**
     * The serial name seen by formats and error messages is GetTrackFromMagicRequest.Response, not
     * TrackStatusResponse, and 3 is the element count.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.yandex.passport.internal.network.backend.requests.GetTrackFromMagicRequest.Response",
        TrackStatusResponseSerializer, 3
    ).apply {
        // false marks the element as not optional. Index 0 is status, 1 is track_id and 2 is
        // state.
        addElement("status", false)
        addElement("track_id", false)
        addElement("state", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): TrackStatusResponse {
        val descriptor = this.descriptor
        val cursor = decoder.beginStructure(descriptor)
        var branch: Int
        var status: String? = null
        var trackId: String? = null
        var state: String? = null
        // Bit mask of the fields read so far, where 1 is status, 2 is trackId and 4 is state. A
        // complete object sets 7.
        var flagLoad = 0
        while (true) {
            // The do-while(false) body runs once per element. break@outer after a known field goes
            // back to the outer loop for the next index. Any index other than 0, 1, 2 or -1
            // reaches the throw instead.
            outer@ do {
                branch = cursor.decodeElementIndex(descriptor)
                when (branch) {
                    0 -> {
                        status = cursor.decodeStringElement(descriptor, 0)
                        flagLoad = flagLoad or 1
                        break@outer
                    }
                    1 -> {
                        trackId = cursor.decodeStringElement(descriptor, 1)
                        flagLoad = flagLoad or 2
                        break@outer
                    }
                    2 -> {
                        state = cursor.decodeStringElement(descriptor, 2)
                        flagLoad = flagLoad or 4
                        break@outer
                    }
                    -1 -> {
                        // -1 means the decoder has no more elements.
                        cursor.endStructure(descriptor)
                        // all three fields are required
                        if (7 != (flagLoad and 7)) {
                            // For example, if only status and state were read, flagLoad is 5, so
                            // track_id is reported missing.
                            throwMissingFieldException(flagLoad, 7, descriptor)
                        }
                        // These casts cannot fail, because the mask check proved that each
                        // variable was assigned a decoded string.
                        return TrackStatusResponse(
                            status = status as String,
                            trackId = trackId as String,
                            state = state as String
                        )
                    }
                }
                throw UnknownFieldException(branch)
            }
            while (false)
        }
    }

    /**
     * Writes all three strings under their descriptor indexes and skips none.
     */
    override fun serialize(encoder: Encoder, value: TrackStatusResponse) {
        val obj = value
        val descriptor = this.descriptor
        encoder.beginStructure(descriptor).let { bundle ->
            bundle.encodeStringElement(descriptor, 0, obj.status)
            bundle.encodeStringElement(descriptor, 1, obj.trackId)
            bundle.encodeStringElement(descriptor, 2, obj.state)
            bundle.endStructure(descriptor)
        }
    }

}
