/*
 * Serializes DisablePhonishResult as a structure with one required string element named "status".
 * The descriptor fixes index 0 for that element, and serialize and deserialize both use it.
 * deserialize loops over decoded indices and sets a bit in a mask for each field it sees. It then
 * passes that mask to the result's checking constructor. The file-level suppression allows access
 * to internal kotlinx.serialization declarations.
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

@Suppress("unused")
@OptIn(InternalSerializationApi::class)
object DisablePhonishResultSerializer : GeneratedSerializer<DisablePhonishResult> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.yandex.passport.internal.network.backend.requests.DisablePhonishRequest.Result", this, 1).apply {
            // Passing false marks status as not optional, so a missing status is an error rather
            // than a default.
            addElement("status", false)
        }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun serialize(encoder: Encoder, value: DisablePhonishResult) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.status)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DisablePhonishResult {
        val input = decoder.beginStructure(descriptor)
        var seen1 = 0
        var local0: String? = null
        while (true) {
            // decodeElementIndex returns -1 once the structure is exhausted. Any index other than
            // 0 is rejected below.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    local0 = input.decodeStringElement(descriptor, index = 0)
                    // Sets bit 1 so the constructor can tell that status was present.
                    seen1 = seen1 or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // A missing status shows up here as the constructor's missing-field exception, not as a
        // null field.
        return DisablePhonishResult(seen1, local0)
    }
}
