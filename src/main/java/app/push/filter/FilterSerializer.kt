/*
 * Converts Filter to and from a structured format with two required elements, "rules" and "vars",
 * whose element serializers are taken by position from Filter.serializers. Decoding reads elements
 * in whatever order the decoder reports them and records each element it sees as a bit in a mask.
 * It then hands the mask and both values to the Filter constructor. Encoding writes both elements
 * in fixed order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.push.filter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object FilterSerializer : GeneratedSerializer<Filter> {

    /**
     * Both elements are added as not optional, and indexes 0 and 1 here must match the indexes
     * used in childSerializers, deserialize and serialize.
     */
    public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.push.dto.Filter", this, 2).also { pluginClassDesc ->
                pluginClassDesc.addElement("rules", false)
                pluginClassDesc.addElement("vars", false)
            }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Filter.serializers[0],
            Filter.serializers[1],
    )

    public override fun deserialize(decoder: Decoder): Filter {
        val cursor = decoder.beginStructure(descriptor)
        val serial0: Array<KSerializer<*>> = Filter.serializers
        // Bit 1 marks rules and bit 2 marks vars, so input with only "rules" leaves the mask at 1
        // and input with both leaves it at 3.
        var bitMask0: Int = 0
        var field0: List<Rule>? = null
        var field1: Map<String, Var>? = null
        var index: Boolean = true
        while (index) {
            when (val indexVal: Int = cursor.decodeElementIndex(descriptor)) {
                -1 -> {
                    index = false
                }
                0 -> {
                    // The previous value is passed in so that a repeated element is handed to the
                    // decoder together with what was already read.
                    field0 = cursor.decodeSerializableElement(descriptor, 0, serial0[0], field0) as List<Rule>?
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    field1 = cursor.decodeSerializableElement(descriptor, 1, serial0[1], field1) as Map<String, Var>?
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(indexVal)
            }
        }
        cursor.endStructure(descriptor)
        return Filter(
                seen0 = bitMask0,
                rules = field0,
                vars = field1,
        )
    }

    public override fun serialize(encoder: Encoder, `value`: Filter): Unit {
        val cursor = encoder.beginStructure(descriptor)
        val serial0: Array<KSerializer<*>> = Filter.serializers
        cursor.encodeSerializableElement(descriptor, 0, serial0[0] as KSerializer<Any?>, `value`.rules)
        cursor.encodeSerializableElement(descriptor, 1, serial0[1] as KSerializer<Any?>, `value`.vars)
        cursor.endStructure(descriptor)
        return
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
