/*
 * Reads and writes OpenUrlPayload as a two-element structure: a required url and an optional,
 * nullable fileName. Deserialize records each element it sees in a bit mask and, once the
 * structure ends, rejects input that has no url. Serialize writes url first, then writes fileName
 * only when it is non-null or the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model3

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object OpenUrlPayloadSerializer : GeneratedSerializer<OpenUrlPayload> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.webview.ui.dto.OpenUrlPayload", this, 2).apply {
            addElement("url", false)
            // Marked optional, so the input may leave it out; it then stays null, which matches
            // the class default.
            addElement("fileName", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): OpenUrlPayload {
        val reader = decoder.beginStructure(descriptor)
        var seen0 = 0
        var o0: String? = null
        var o1: String? = null

        var reading = true
        while (reading) {
            when (val index = reader.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    o0 = reader.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    // An explicit null in the input still sets bit 2 but leaves o1 null, so an
                    // absent fileName and a null one decode to the same object.
                    o1 = reader.decodeNullableSerializableElement(descriptor, 1, String.serializer(), o1)
                    seen0 = seen0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        reader.endStructure(descriptor)
        // only the url is required
        if (1 != (seen0 and 1)) {
            throwMissingFieldException(seen0, 1, descriptor)
        }
        // o0 is non-null at this point, since bit 1 is set only after it was decoded.
        return OpenUrlPayload(o0!!, o1)
    }

    override fun serialize(encoder: Encoder, value: OpenUrlPayload) {
        val writer = encoder.beginStructure(descriptor)

        writer.encodeStringElement(descriptor, 0, value.url)
        // For Json this default check follows encodeDefaults; with it off, OpenUrlPayload(url =
        // "a") is written as only the url element.
        if (writer.shouldEncodeElementDefault(descriptor, 1) || value.fileName != null) {
            writer.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.fileName)
        }

        writer.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

}
