/*
 * Serializes SuggestedLanguageResult as a structure with a required "status" string at index 0 and
 * an optional, nullable "language" string at index 1. serialize always writes status and may omit
 * language. deserialize collects whichever elements arrive, sets bit 1 for status and bit 2 for
 * language, and passes the mask with both values to the result's bitmask constructor. The
 * file-level suppression allows access to internal kotlinx.serialization declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.passport.internal.network.backend.requests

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

@OptIn(InternalSerializationApi::class)
object SuggestedLanguageResultSerializer : GeneratedSerializer<SuggestedLanguageResult> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest.Result", this, 2).apply {
            addElement("status", false)
            // Passing true marks language as optional, so input without it still decodes and
            // local1 stays null.
            addElement("language", true)
        }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    /**
     * The child serializers are listed in element-index order: a plain String for status, then a
     * nullable String for language.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: SuggestedLanguageResult) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.status)
        // Language is written only when the format asks for default values or the value is
        // non-null. For example, a null language with defaults turned off is left out entirely.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.language != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.language)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SuggestedLanguageResult {
        val input = decoder.beginStructure(descriptor)
        var seen1 = 0
        var local0: String? = null
        var local1: String? = null
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    local0 = input.decodeStringElement(descriptor, index = 0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    // The nullable decoder accepts an explicit JSON-style null as well as a
                    // string.
                    local1 = input.decodeNullableSerializableElement(descriptor, index = 1, deserializer = String.serializer(), previousValue = local1)
                    // Bit 2 marks language, so seen1 = 1 means only status arrived and seen1 = 3
                    // means both did.
                    seen1 = seen1 or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Checking that status is present is left to the constructor that receives seen1.
        return SuggestedLanguageResult(seen1, local0, local1)
    }
}
