// The serializer is written out against the plugin-internal kotlinx.serialization classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Maps WidgetsApiResponseData to a three-element structure of host, status and content; decode
 * collects elements in whatever order the decoder yields and refuses to build the object until all
 * three are seen.
 */
internal object WidgetsApiResponseDataSerializer : GeneratedSerializer<WidgetsApiResponseData> {
    /**
     * The index order set by addElement (host 0, status 1, content 2) is what childSerializers,
     * deserialize and serialize all rely on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.yandex.team.app.clean.features.widgets.calendar.data.dto.WidgetsApiResponseData", this, 3
    ).also {
        it.addElement("host", isOptional = false)
        it.addElement("status", isOptional = false)
        it.addElement("content", isOptional = false)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    /**
     * Matches that index order: String, Int, String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, IntSerializer, StringSerializer
    )

    override fun deserialize(decoder: Decoder): WidgetsApiResponseData {
        val input = decoder.beginStructure(descriptor)
        var read = true
        // Presence mask: 0x1 host, 0x2 status, 0x4 content.
        var seen0 = 0
        var host: String? = null
        // The default 0 is never returned on its own, because a missing status leaves bit 0x2
        // unset and fails the check after the loop.
        var status: Int = 0
        var content: String? = null
        while (read) {
            // -1 stops the loop; indices outside 0..2 raise UnknownFieldException rather than
            // being skipped.
            val idx = input.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> {
                    read = false
                }
                0 -> {
                    host = input.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 0x1
                }
                1 -> {
                    status = input.decodeIntElement(descriptor, 1)
                    seen0 = seen0 or 0x2
                }
                2 -> {
                    content = input.decodeStringElement(descriptor, 2)
                    seen0 = seen0 or 0x4
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)
        // Example: host and content only gives seen0 0x5; 0x5 and 0x7 is 0x5, not 0x7, so the
        // missing-field exception names status.
        if ((seen0 and 0x7) != 0x7) throwMissingFieldException(seen0, 0x7, descriptor)
        // Both !! operands are non-null once the mask check has passed.
        return WidgetsApiResponseData(
            host = host!!, status = status, content = content!!
        )
    }

    override fun serialize(encoder: Encoder, value: WidgetsApiResponseData) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.host)
        output.encodeIntElement(descriptor, 1, value.status)
        output.encodeStringElement(descriptor, 2, value.content)
        output.endStructure(descriptor)
    }
}
