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
 * Reads and writes WidgetsResponse as a structure with one required element, widgets, at index 0.
 * It uses the map serializer kept in WidgetsResponse.typeSerializers.
 */
@OptIn(InternalSerializationApi::class)
object WidgetsResponseSerializer : GeneratedSerializer<WidgetsResponse> {
    override val descriptor: SerialDescriptor
    init {
        // The count 1 must equal the number of addElement calls below.
        val tmp0_serialDesc = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.layout.manager.data.WidgetsResponse", this, 1)
        tmp0_serialDesc.addElement("widgets", false)
        descriptor = tmp0_serialDesc
    }
    override fun deserialize(decoder: Decoder): WidgetsResponse {
        val local_serialDesc = descriptor
        val local_input = decoder.beginStructure(local_serialDesc)
        var local_tmp0_typeParamSers = WidgetsResponse.typeSerializers
        var local_local0_elemCounter = 1
        // Bit 1 means widgets was read. The constructor throws a missing-field error when the bit
        // is 0, so an empty object fails to decode.
        var local_local1_optFlag = 0
        var local_local2_value: Map<WidgetInfoId, WidgetInfo>? = null
        // Runs until -1 is returned. An index of 1 or more has no branch and throws
        // UnknownFieldException.
        while(local_local0_elemCounter != 0) {
            val local_tmp0_index = local_input.decodeElementIndex(local_serialDesc)
            when(local_tmp0_index) {
                -1 -> {
                    run {
                        local_local0_elemCounter = 0
                    }
                }
                0 -> {
                    // Passing the earlier map lets a repeated widgets key continue from it instead
                    // of starting fresh.
                    local_local2_value = local_input.decodeSerializableElement(local_serialDesc, 0, local_tmp0_typeParamSers[0] as KSerializer<Map<WidgetInfoId,WidgetInfo>>, local_local2_value)
                    local_local1_optFlag = local_local1_optFlag or 1
                }
                else -> throw UnknownFieldException(local_tmp0_index)
            }
        }
        local_input.endStructure(local_serialDesc)
        // The mask goes last, to match the WidgetsResponse constructor.
        return WidgetsResponse(local_local2_value, local_local1_optFlag)
    }
    override fun serialize(encoder: Encoder, obj: WidgetsResponse) {
        val local_serialDesc = descriptor
        val local_output = encoder.beginStructure(local_serialDesc)
        // Writes the map with the same typeSerializers slot that decoding uses.
        local_output.encodeSerializableElement(local_serialDesc, 0, WidgetsResponse.typeSerializers[0] as KSerializer<Map<WidgetInfoId,WidgetInfo>>, obj.widgets)
        local_output.endStructure(local_serialDesc)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // The !! holds because the companion fills slot 0 with a map serializer.
        return arrayOf(WidgetsResponse.typeSerializers[0]!!)}
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()}
}
