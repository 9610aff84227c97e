/*
 * Reads and writes UserInfoResult as a five-element structure keyed by snake_case names, in the
 * same shape as a plugin-generated serializer. Only user_info is required. The other four elements
 * have defaults, and serialize leaves out any element that still holds its default unless the
 * format asks for defaults. Deserialize starts every field at that same default, overwrites
 * whatever the input supplies, records each index it sees in a bitmask and passes the bitmask with
 * the values to the UserInfoResult constructor. The members serializer comes from
 * UserInfoResult.childSerializers, so both classes must agree on index 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.entities.UserInfoSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UserInfoResultSerializer : GeneratedSerializer<UserInfoResult> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest.Result", this, 5).apply {
            addElement("user_info", false)
            addElement("complete_status", true)
            addElement("members", true)
            addElement("x_token_client_id", true)
            addElement("x_token_need_reset", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries must follow the descriptor's index order, and the members entry is taken from
        // the class's own table instead of being built here.
        val childSerializers = UserInfoResult.childSerializers
        return arrayOf(
            UserInfoSerializer,
            CompletionResultSerializer.nullable,
            childSerializers[2],
            String.serializer().nullable,
            Boolean.serializer()
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf()
    }

    override fun serialize(encoder: Encoder, value: UserInfoResult) {
        val internal_serializer_encoder = encoder.beginStructure(descriptor)

        // Element 0
        internal_serializer_encoder.encodeSerializableElement(
            descriptor,
            0,
            UserInfoSerializer,
            value.userInfo
        )

        // Element 1
        val completeStatus = value.completeStatus
        // Null is the default for complete_status, so when defaults are not encoded, a null value
        // writes no key at all.
        if (internal_serializer_encoder.shouldEncodeElementDefault(descriptor, 1) || completeStatus != null) {
            internal_serializer_encoder.encodeNullableSerializableElement(
                descriptor,
                1,
                CompletionResultSerializer,
                completeStatus
            )
        }

        // Element 2
        val members = value.members
        // The check uses list equality, so any empty members list counts as the default and is
        // skipped, while a list with one entry is written.
        if (internal_serializer_encoder.shouldEncodeElementDefault(descriptor, 2) || members != emptyList<Any?>()) {
            @Suppress("UNCHECKED_CAST")
            val membersSerializer = UserInfoResult.childSerializers[2] as KSerializer<List<*>>
            internal_serializer_encoder.encodeSerializableElement(
                descriptor,
                2,
                membersSerializer,
                members
            )
        }

        // Element 3
        val xTokenClientId = value.xTokenClientId
        if (internal_serializer_encoder.shouldEncodeElementDefault(descriptor, 3) || xTokenClientId != null) {
            internal_serializer_encoder.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                xTokenClientId
            )
        }

        // Element 4
        val xTokenNeedReset = value.xTokenNeedReset
        // False is the default, so x_token_need_reset appears in the output only when it is true
        // or when the format encodes defaults.
        if (internal_serializer_encoder.shouldEncodeElementDefault(descriptor, 4) || xTokenNeedReset) {
            internal_serializer_encoder.encodeBooleanElement(
                descriptor,
                4,
                xTokenNeedReset
            )
        }

        internal_serializer_encoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UserInfoResult {
        var fieldBitmask = 0
        var userInfo: UserInfo? = null
        var completeStatus: CompletionResult? = null
        var members: List<*>? = null
        var xTokenClientId: String? = null
        // Keys missing from the input leave these starting values in place, and members starts as
        // null instead of an empty list; the bitmask passed along records which fields were
        // actually read.
        var xTokenNeedReset: Boolean = false

        @Suppress("UNCHECKED_CAST")
        val membersSerializer = UserInfoResult.childSerializers[2] as KSerializer<List<*>>

        val internal_serializer_decoder = decoder.beginStructure(descriptor)
        decoder@ while (true) {
            // -1 means the decoder has no more elements, and any index outside 0..4 is rejected
            // with UnknownFieldException.
            when (val index = internal_serializer_decoder.decodeElementIndex(descriptor)) {
                -1 -> break@decoder
                0 -> {
                    userInfo = internal_serializer_decoder.decodeSerializableElement(descriptor, index, UserInfoSerializer, userInfo)
                    fieldBitmask = fieldBitmask or (1 shl index)
                }
                1 -> {
                    completeStatus = internal_serializer_decoder.decodeNullableSerializableElement(descriptor, index, CompletionResultSerializer, completeStatus)
                    fieldBitmask = fieldBitmask or (1 shl index)
                }
                2 -> {
                    members = internal_serializer_decoder.decodeSerializableElement(descriptor, index, membersSerializer, members)
                    fieldBitmask = fieldBitmask or (1 shl index)
                }
                3 -> {
                    xTokenClientId = internal_serializer_decoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), xTokenClientId)
                    fieldBitmask = fieldBitmask or (1 shl index)
                }
                4 -> {
                    xTokenNeedReset = internal_serializer_decoder.decodeBooleanElement(descriptor, index)
                    // Each branch sets the bit equal to its index, so input holding only user_info
                    // and x_token_need_reset yields 1 + 16 = 17.
                    fieldBitmask = fieldBitmask or (1 shl index)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        internal_serializer_decoder.endStructure(descriptor)

        // userInfo is passed exactly as read and stays null if user_info never appeared; in that
        // case bit 0 of the mask is clear.
        return UserInfoResult(
            fieldBitmask,
            userInfo,
            completeStatus,
            members,
            xTokenClientId,
            xTokenNeedReset
        )
    }
}
