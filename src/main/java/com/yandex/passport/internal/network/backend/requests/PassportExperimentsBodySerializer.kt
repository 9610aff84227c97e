/*
 * Lets PassportExperimentsBody pass to and from JSON as a bare object. Both directions go through
 * JsonObject's own serializer, so the wrapper adds no level: {"a":1} decodes to a body whose
 * values is that same object.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

/**
 * Reads and writes the passport experiments body as the JSON object it is.
 */
object PassportExperimentsBodySerializer : KSerializer<PassportExperimentsBody> {
    /**
     * With JsonObject's descriptor, the format sees a plain JSON object.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): PassportExperimentsBody =
        PassportExperimentsBody(decoder.decodeSerializableValue(JsonObject.serializer()))

    override fun serialize(encoder: Encoder, value: PassportExperimentsBody) {
        // Only values is written, so nothing marks the wrapper on the wire.
        encoder.encodeSerializableValue(JsonObject.serializer(), value.values)
    }
}
