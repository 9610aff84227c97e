package com.yandex.passport.internal.util.serialization

import com.yandex.passport.internal.Environment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ke.e_2
import O7.a_2

/**
 * Encodes an Environment as its integer value, so a stored form is only as stable as that value
 * and what Environment.from returns for it.
 */
internal object EnvironmentSerializer : KSerializer<Environment> {
    override val descriptor: SerialDescriptor =
        a_2.g("Environment", e_2.k)

    override fun serialize(encoder: Encoder, value: Environment) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): Environment {
        // Any unknown integer is passed straight to Environment.from, which alone decides what it
        // maps to.
        return Environment.from(decoder.decodeInt())
    }
}
