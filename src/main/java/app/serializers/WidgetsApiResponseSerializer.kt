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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Encodes WidgetsApiResponse as a structure with the single required element handlesData,
 * delegating the map itself to the shared serializer in WidgetsApiResponse.serializers.
 */
internal object WidgetsApiResponseSerializer : GeneratedSerializer<WidgetsApiResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.yandex.team.app.clean.features.widgets.calendar.data.dto.WidgetsApiResponse", this, 1
    ).also {
        it.addElement("handlesData", isOptional = false)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    /**
     * Index 0 of the companion array is the map serializer for element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        WidgetsApiResponse.serializers[0]
    )

    override fun deserialize(decoder: Decoder): WidgetsApiResponse {
        val input = decoder.beginStructure(descriptor)
        val serializers = WidgetsApiResponse.serializers
        var read = true
        var seen0 = 0
        // Null until handlesData arrives; it is also passed back into decodeSerializableElement as
        // the previous value.
        var handlesData: Map<Int, WidgetsApiResponseData>? = null
        while (read) {
            val idx = input.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> {
                    read = false
                }
                0 -> {
                    handlesData = input.decodeSerializableElement(descriptor, 0, serializers[0], handlesData)
                    // With one element the mask is assigned rather than or-ed; setting 0x1 again
                    // on a repeated element changes nothing.
                    seen0 = 0x1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)
        // If the input lacks handlesData the mask stays 0 and throwMissingFieldException reports
        // it, so the !! below is only reached with a decoded map.
        if ((seen0 and 0x1) != 0x1) throwMissingFieldException(seen0, 0x1, descriptor)
        return WidgetsApiResponse(
            handlesData = handlesData!!
        )
    }

    override fun serialize(encoder: Encoder, value: WidgetsApiResponse) {
        val output = encoder.beginStructure(descriptor)
        // The map is written even when empty, so an empty map round-trips as a present, empty
        // element, not a missing one.
        output.encodeSerializableElement(descriptor, 0, WidgetsApiResponse.serializers[0], value.handlesData)
        output.endStructure(descriptor)
    }
}
