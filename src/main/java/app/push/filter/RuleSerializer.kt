/*
 * Converts Rule to and from a structure whose element "do" holds the action string and whose
 * element "if" holds an optional condition string. Decoding loops until the decoder reports no
 * more elements, storing each value and setting its bit in a mask. It rejects any other index. The
 * mask and both values then go to the Rule constructor. Encoding always writes both elements, and
 * a null condition goes through the nullable path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.push.filter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object RuleSerializer : GeneratedSerializer<Rule> {

    public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.push.dto.Filter.Rule", this, 2).also { pluginClassDesc ->
                pluginClassDesc.addElement("do", false)
                pluginClassDesc.addElement("if", false)
            }

    /**
     * The order matches the descriptor: index 0 is a plain string and index 1 may be null.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer().nullable,
    )

    public override fun deserialize(decoder: Decoder): Rule {
        val cursor = decoder.beginStructure(descriptor)
        // Bit 1 means "do" was read and bit 2 means "if" was read, so input holding only "do"
        // yields a mask of 1.
        var bitMask0: Int = 0
        var field0: String? = null
        var field1: String? = null
        var index: Boolean = true
        while (index) {
            when (val indexVal: Int = cursor.decodeElementIndex(descriptor)) {
                -1 -> {
                    index = false
                }
                0 -> {
                    // Unlike "if", the action is read with the non-nullable string reader.
                    field0 = cursor.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    field1 = cursor.decodeNullableSerializableElement(descriptor, 1, String.serializer(), field1) as String?
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(indexVal)
            }
        }
        cursor.endStructure(descriptor)
        return Rule(
                seen0 = bitMask0,
                action = field0,
                condition = field1,
        )
    }

    public override fun serialize(encoder: Encoder, `value`: Rule): Unit {
        val cursor = encoder.beginStructure(descriptor)
        cursor.encodeStringElement(descriptor, 0, `value`.action)
        cursor.encodeNullableSerializableElement(descriptor, 1, String.serializer(), `value`.condition)
        cursor.endStructure(descriptor)
        return
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
