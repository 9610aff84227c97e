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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Writes WidgetData as { status, content }. Content is a plain string wrapped as WidgetsDataContent only
 * on the wire.
 */
@OptIn(InternalSerializationApi::class)
object WidgetsDataItemSerializer : GeneratedSerializer<WidgetData> {
    /**
     * Runs once. The two addElement calls fix status at index 0 and content at index 1, and the
     * count 2 must match them.
     */
    override val descriptor: SerialDescriptor
    init {
        val tmp0_serialDesc = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.layout.manager.data.WidgetsDataResponse.Item", this, 2)
        tmp0_serialDesc.addElement("status", false)
        tmp0_serialDesc.addElement("content", false)
        descriptor = tmp0_serialDesc
    }
    override fun deserialize(decoder: Decoder): WidgetData {
        val local_serialDesc = descriptor
        val local_input = decoder.beginStructure(local_serialDesc)
        var local_local0_elemCounter = 1
        // Bit 1 records status and bit 2 records content. WidgetData receives this mask together
        // with the values.
        var local_local1_optFlag = 0
        // Status starts at 0. If status is absent, WidgetData still receives 0, with bit 1 clear.
        var local_local2_value: Int = 0
        var local_local3_value: String? = null
        // Loops until decodeElementIndex returns -1. Any index other than 0, 1 or -1 raises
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
                    // Status is read as a plain Int, with no wrapper serializer.
                    local_local2_value = local_input.decodeIntElement(local_serialDesc, 0)
                    local_local1_optFlag = local_local1_optFlag or 1
                }
                1 -> {
                    // The string is wrapped as WidgetsDataContent to serve as the previous value,
                    // then unwrapped so WidgetData stores a String.
                    local_local3_value = local_input.decodeSerializableElement(local_serialDesc, 1, WidgetsDataContentSerializer, if (local_local3_value != null) WidgetsDataContent(local_local3_value) else null)?.value
                    // If the content key appears twice, the later string replaces the earlier one.
                    // The bit is already set, so the mask stays the same.
                    local_local1_optFlag = local_local1_optFlag or 2
                }
                else -> throw UnknownFieldException(local_tmp0_index)
            }
        }
        // Closes the structure that beginStructure opened. It must come after the loop and before
        // the result is built.
        local_input.endStructure(local_serialDesc)
        // WidgetData takes the mask, then status, then content.
        return WidgetData(local_local1_optFlag, local_local2_value, local_local3_value)
    }
    override fun serialize(encoder: Encoder, obj: WidgetData) {
        val local_serialDesc = descriptor
        val local_output = encoder.beginStructure(local_serialDesc)
        // Both elements are always written, in descriptor order, so the output keeps status before
        // content.
        local_output.encodeIntElement(local_serialDesc, 0, obj.status)
        // The content string is wrapped here only so that WidgetsDataContentSerializer writes it
        // inline as bare text.
        local_output.encodeSerializableElement(local_serialDesc, 1, WidgetsDataContentSerializer, WidgetsDataContent(obj.content))
        local_output.endStructure(local_serialDesc)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // The order matches indices 0 and 1. Swapping the entries would give the descriptor the
        // wrong element types.
        return arrayOf(IntSerializer, WidgetsDataContentSerializer)}
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()}
}
