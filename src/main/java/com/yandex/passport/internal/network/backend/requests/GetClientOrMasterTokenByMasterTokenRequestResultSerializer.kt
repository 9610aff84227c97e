/*
 * Converts between a backend token response and AccessTokenResult. The keys are access_token, an
 * optional nullable expires_in, token_type and uid, with the indices 0 to 3. childSerializers,
 * deserialize and serialize all depend on that order, so a key change must be made in each of
 * them. Deserialize reads whatever elements the decoder reports, in any order, sets one mask bit
 * per index, and passes the mask with the values to the AccessTokenResult constructor. Serialize
 * always writes access_token, token_type and uid, and writes expires_in only when it is non-null
 * or the format asks for defaults.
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
internal object GetClientOrMasterTokenByMasterTokenRequestResultSerializer : GeneratedSerializer<AccessTokenResult> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.yandex.passport.internal.network.backend.requests.GetClientOrMasterTokenByMasterTokenRequest.Result") {
        element("access_token", String.serializer().descriptor, isOptional = false)
        element("expires_in", Long.serializer().nullable.descriptor, isOptional = true)
        element("token_type", String.serializer().descriptor, isOptional = false)
        element("uid", Long.serializer().descriptor, isOptional = false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Long.serializer().nullable,
        String.serializer(),
        Long.serializer(),
    )

    override fun deserialize(decoder: Decoder): AccessTokenResult {
        val dec = decoder.beginStructure(descriptor)
        var flag: Int
        // bit mask of the fields that were read
        var index = 0
        var value_access_token: String? = null
        var value_expires_in: Long? = null
        var value_token_type: String? = null
        // uid is a primitive Long, so it stays 0L when the input has no uid. Only bit 3 of the
        // mask shows whether it was read.
        var value_uid = 0L
        flag = 1
        do {
            val i = dec.decodeElementIndex(descriptor)
            // -1 ends the loop. Any other index outside 0 to 3 throws UnknownFieldException.
            if (i == -1) flag = 0
            else if (i == 0) {
                value_access_token = dec.decodeStringElement(descriptor, 0)
                index = index or (1 shl 0)
            } else if (i == 1) {
                value_expires_in = dec.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), value_expires_in)
                index = index or (1 shl 1)
            } else if (i == 2) {
                value_token_type = dec.decodeStringElement(descriptor, 2)
                index = index or (1 shl 2)
            } else if (i == 3) {
                value_uid = dec.decodeLongElement(descriptor, 3)
                index = index or (1 shl 3)
            } else throw UnknownFieldException(i)
        } while (flag == 1)
        dec.endStructure(descriptor)
        // Example: a response with access_token, token_type and uid but no expires_in gives mask
        // 0b1101 = 13 and a null expiresIn.
        return AccessTokenResult(index, value_access_token, value_expires_in, value_token_type, value_uid)
    }

    override fun serialize(encoder: Encoder, value: AccessTokenResult) {
        val parent = value
        var enc: CompositeEncoder? = encoder.beginStructure(descriptor)
        val it = parent
        enc!!.encodeStringElement(descriptor, 0, it.accessToken)
        // Leaving out a null expires_in keeps the key absent. Decoding reads an absent key as null
        // because the element is optional.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || it.expiresIn != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), it.expiresIn)
        }
        enc.encodeStringElement(descriptor, 2, it.tokenType)
        enc.encodeLongElement(descriptor, 3, it.uid)
        enc.endStructure(descriptor)
    }
}
