/*
 * Converts a Uid2 to and from a single string using its serialized form. Text that cannot be
 * parsed back fails with SerializationException.
 */
package com.yandex.passport.internal.entities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.SerializationException

/** A uid as its serialized string, "<environment id>:<value>". */
object UidSerializer : KSerializer<Uid2> {
    /**
     * A primitive string descriptor makes formats write the uid as a bare string rather than as a
     * structure with fields.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Uid", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Uid2) = encoder.encodeString(value.toSerializedString())

    override fun deserialize(decoder: Decoder): Uid2 {
        val text = decoder.decodeString()
        // Text that parse cannot read returns null, which is turned into an exception that names
        // the input rather than producing a null uid.
        return Uid2.parse(text) ?: throw SerializationException("Invalid uid $text")
    }
}
