/*
 * Maps Environment to and from a single integer for kotlinx.serialization, writing its value field
 * on encode and rebuilding the object through Environment.from on decode.
 */
package com.yandex.passport.internal.util.serialization

import com.yandex.passport.internal.Environment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

internal object EnvironmentSerializer : KSerializer<Environment> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Environment", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: Environment) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): Environment {
        // Any integer the decoder yields is passed to Environment.from unchecked, so how unknown
        // values behave is decided there.
        return Environment.from(decoder.decodeInt())
    }
}
