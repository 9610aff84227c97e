// Mirrors the serialization plugin's output, which relies on library internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes WidgetTemplate as a three-field structure. The element indices 0, 1 and 2 tie the
 * descriptor, both loops and childSerializers together, so they must stay in step.
 */
@OptIn(InternalSerializationApi::class)
object WidgetTemplateSerializer : GeneratedSerializer<WidgetTemplate> {
    override val descriptor: SerialDescriptor
    init {
        // The serial name is kept exactly as written. Formats that record type names see it.
        val tmp0_serialDesc = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.layout.manager.data.WidgetInfo.Template", this, 3)
        // The order of addElement calls fixes each field's index. Reordering them silently swaps
        // fields.
        tmp0_serialDesc.addElement("reactComponent", false)
        tmp0_serialDesc.addElement("handleRefreshTimeoutMinutes", false)
        tmp0_serialDesc.addElement("handleIsRefreshDayChange", false)
        descriptor = tmp0_serialDesc
    }
    override fun deserialize(decoder: Decoder): WidgetTemplate {
        val local_serialDesc = descriptor
        val local_input = decoder.beginStructure(local_serialDesc)
        // Any nonzero value keeps the loop going. Index -1 ends it.
        var local_local0_elemCounter = 1
        // Bit 1 is reactComponent, 2 is the timeout and 4 is the day-change flag. WidgetTemplate
        // receives the mask to tell which fields were present.
        var local_local1_optFlag = 0
        var local_local2_value: String? = null
        // 0 and false are only placeholders. If the key is absent they still reach WidgetTemplate, and
        // only the mask shows they were not read.
        var local_local3_value: Int = 0
        var local_local4_value: Boolean = false
        while(local_local0_elemCounter != 0) {
            val local_tmp0_index = local_input.decodeElementIndex(local_serialDesc)
            when(local_tmp0_index) {
                -1 -> {
                    run {
                        local_local0_elemCounter = 0
                    }
                }
                0 -> {
                    // The string is wrapped back into a ReactComponent to serve as the previous
                    // value, then unwrapped. WidgetTemplate keeps a plain String.
                    local_local2_value = local_input.decodeSerializableElement(local_serialDesc, 0, ReactComponentSerializer, if (local_local2_value != null) ReactComponent(local_local2_value) else null)?.value
                    local_local1_optFlag = local_local1_optFlag or 1
                }
                1 -> {
                    local_local3_value = local_input.decodeIntElement(local_serialDesc, 1)
                    local_local1_optFlag = local_local1_optFlag or 2
                }
                2 -> {
                    local_local4_value = local_input.decodeBooleanElement(local_serialDesc, 2)
                    local_local1_optFlag = local_local1_optFlag or 4
                }
                else -> throw UnknownFieldException(local_tmp0_index)
            }
        }
        local_input.endStructure(local_serialDesc)
        // WidgetTemplate takes the Boolean before the Int, which is the reverse of the descriptor order.
        return WidgetTemplate(local_local1_optFlag, local_local2_value, local_local4_value, local_local3_value)
    }
    override fun serialize(encoder: Encoder, obj: WidgetTemplate) {
        val local_serialDesc = descriptor
        val local_output = encoder.beginStructure(local_serialDesc)
        // All three fields are always written, in index order, with no defaults omitted.
        local_output.encodeSerializableElement(local_serialDesc, 0, ReactComponentSerializer, ReactComponent(obj.reactComponent))
        local_output.encodeIntElement(local_serialDesc, 1, obj.handleRefreshTimeoutMinutes)
        local_output.encodeBooleanElement(local_serialDesc, 2, obj.handleIsRefreshDayChange)
        local_output.endStructure(local_serialDesc)
    }
    /**
     * Must follow the element order: component, Int, Boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ReactComponentSerializer, IntSerializer, BooleanSerializer)}
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()}
}
