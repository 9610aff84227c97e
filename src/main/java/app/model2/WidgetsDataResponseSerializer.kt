// Mirrors the serialization plugin's output, which relies on library internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes WidgetsDataResponse as a one-field structure, with handlesData at index 0. Its
 * map serializer comes from slot 0 of WidgetsDataResponse.entrySerializers.
 */
@OptIn(InternalSerializationApi::class)
object WidgetsDataResponseSerializer : GeneratedSerializer<WidgetsDataResponse> {
    override val descriptor: SerialDescriptor
    init {
        // The count 1 matches the single addElement call, and false marks handlesData as required
        // in the descriptor.
        val tmp0_serialDesc = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.layout.manager.data.WidgetsDataResponse", this, 1)
        tmp0_serialDesc.addElement("handlesData", false)
        descriptor = tmp0_serialDesc
    }
    override fun deserialize(decoder: Decoder): WidgetsDataResponse {
        val local_serialDesc = descriptor
        val local_input = decoder.beginStructure(local_serialDesc)
        // Only slot 0 of entrySerializers is used. It is cast to a serializer of Map<WidgetId,
        // WidgetData>, so that slot must hold one.
        var local_tmp0_typeParamSers = WidgetsDataResponse.entrySerializers
        var local_local0_elemCounter = 1
        // Bit 1 is set once handlesData has been read. WidgetsDataResponse receives this mask to
        // tell whether the key was present.
        var local_local1_optFlag = 0
        var local_local2_value: Map<WidgetId, WidgetData>? = null
        while(local_local0_elemCounter != 0) {
            val local_tmp0_index = local_input.decodeElementIndex(local_serialDesc)
            when(local_tmp0_index) {
                -1 -> {
                    run {
                        local_local0_elemCounter = 0
                    }
                }
                0 -> {
                    // The earlier map is passed back, so a repeated handlesData key continues from
                    // it rather than from null.
                    local_local2_value = local_input.decodeSerializableElement(local_serialDesc, 0, local_tmp0_typeParamSers[0] as KSerializer<Map<WidgetId,WidgetData>>, local_local2_value)
                    local_local1_optFlag = local_local1_optFlag or 1
                }
                else -> throw UnknownFieldException(local_tmp0_index)
            }
        }
        local_input.endStructure(local_serialDesc)
        // The value goes first and the mask second, the reverse of the WidgetInfoCache
        // constructor. A missing key arrives as null, with mask 0.
        return WidgetsDataResponse(local_local2_value, local_local1_optFlag)
    }
    override fun serialize(encoder: Encoder, obj: WidgetsDataResponse) {
        val local_serialDesc = descriptor
        val local_output = encoder.beginStructure(local_serialDesc)
        // Encoding uses the same entrySerializers slot as decoding, so both directions share one
        // map format.
        local_output.encodeSerializableElement(local_serialDesc, 0, WidgetsDataResponse.entrySerializers[0] as KSerializer<Map<WidgetId,WidgetData>>, obj.handlesData)
        local_output.endStructure(local_serialDesc)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // The !! requires entrySerializers[0] to be non-null.
        return arrayOf(WidgetsDataResponse.entrySerializers[0]!!)}
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()}
}
