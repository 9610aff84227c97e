/*
 * Reads and writes a backend result with the keys status, track_id and an optional passport_host,
 * producing a TrackStatusResult. The descriptor gives these keys the indices 0 to 2.
 * childSerializers, deserialize and serialize all use that same order, so a key change must be
 * made in each of them. Deserialize stores each element the decoder reports, in any order, and
 * sets one bit per index in a mask that goes to the constructor with the values. Serialize always
 * writes both strings and writes passport_host only when it is non-null or the format asks for
 * defaults. The file-level suppression allows use of GeneratedSerializer from the library's
 * internal package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AuthorizeByXTokenRequestResultSerializer : GeneratedSerializer<TrackStatusResult> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.yandex.passport.internal.network.backend.requests.AuthorizeByXTokenRequest.Result") {
        element("status", String.serializer().descriptor, isOptional = false)
        element("track_id", String.serializer().descriptor, isOptional = false)
        // Optional and nullable, so a missing key leaves the value null when decoding, and a null
        // value is left out when encoding unless defaults are requested.
        element("passport_host", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): TrackStatusResult {
        val dec = decoder.beginStructure(descriptor)
        var flag: Int
        // bit mask of the fields that were read
        var index = 0
        var value_status: String?
        value_status = null
        var value_track_id: String?
        value_track_id = null
        var value_passport_host: String?
        value_passport_host = null
        flag = 1
        do {
            val i = dec.decodeElementIndex(descriptor)
            // -1 means the decoder has no more elements, so the loop ends. Any index outside 0 to
            // 2 throws UnknownFieldException.
            if (i == -1) flag = 0
            else if (i == 0) {
                value_status = dec.decodeStringElement(descriptor, 0)
                index = index or (1 shl 0)
            } else if (i == 1) {
                value_track_id = dec.decodeStringElement(descriptor, 1)
                index = index or (1 shl 1)
            } else if (i == 2) {
                value_passport_host = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), value_passport_host)
                index = index or (1 shl 2)
            } else throw UnknownFieldException(i)
        } while (flag == 1)
        dec.endStructure(descriptor)
        // Example: input with status and track_id but no passport_host gives mask 0b011 = 3 and a
        // null passportHost.
        return TrackStatusResult(value_status, index, value_track_id, value_passport_host)
    }

    override fun serialize(encoder: Encoder, value: TrackStatusResult) {
        val parent = value
        var enc: CompositeEncoder? = encoder.beginStructure(descriptor)
        val it = parent
        enc!!.encodeStringElement(descriptor, 0, it.status)
        enc.encodeStringElement(descriptor, 1, it.trackId)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || it.passportHost != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), it.passportHost)
        }
        enc.endStructure(descriptor)
    }
}
