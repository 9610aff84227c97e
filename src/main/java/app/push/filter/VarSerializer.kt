/*
 * Converts Var to and from a structure with two optional elements: "$has_tags" as a list of
 * strings and "$event" as a set of strings. The element serializers are taken by position from
 * Var.serializers. Decoding reads whatever elements appear, marks each one in a bit mask and
 * passes the mask and values to the Var constructor. Encoding leaves out a null element unless the
 * encoder asks for defaults to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.push.filter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object VarSerializer : GeneratedSerializer<Var> {

    /**
     * The template "${"$"}" yields a literal dollar sign, so the element names are "$has_tags" and
     * "$event". Passing true marks both elements as optional.
     */
    public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.push.dto.Filter.Var", this, 2).also { pluginClassDesc ->
                pluginClassDesc.addElement("${"$"}has_tags", true)
                pluginClassDesc.addElement("${"$"}event", true)
            }

    /**
     * Each element serializer is wrapped as nullable because either value may be null.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            (Var.serializers[0] as KSerializer<Any>).nullable,
            (Var.serializers[1] as KSerializer<Any>).nullable,
    )

    public override fun deserialize(decoder: Decoder): Var {
        val cursor = decoder.beginStructure(descriptor)
        val serial0: Array<KSerializer<*>> = Var.serializers
        // If only "$event" is present, the mask ends as 2 and the Var constructor receives null
        // for hasTags.
        var bitMask0: Int = 0
        var field0: List<String>? = null
        var field1: Set<String>? = null
        var index: Boolean = true
        while (index) {
            when (val indexVal: Int = cursor.decodeElementIndex(descriptor)) {
                -1 -> {
                    index = false
                }
                0 -> {
                    field0 = cursor.decodeNullableSerializableElement(descriptor, 0, serial0[0], field0) as List<String>?
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    field1 = cursor.decodeNullableSerializableElement(descriptor, 1, serial0[1], field1) as Set<String>?
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(indexVal)
            }
        }
        cursor.endStructure(descriptor)
        return Var(
                seen0 = bitMask0,
                hasTags = field0,
                event = field1,
        )
    }

    public override fun serialize(encoder: Encoder, `value`: Var): Unit {
        val cursor = encoder.beginStructure(descriptor)
        val output: Var.Companion = Var.Companion
        // A null hasTags is skipped when defaults are not encoded, and a non-null one is always
        // written.
        if (cursor.shouldEncodeElementDefault(descriptor, 0) || `value`.hasTags != null) cursor.encodeNullableSerializableElement(descriptor, 0, Var.serializers[0] as KSerializer<Any>, `value`.hasTags)
        if (cursor.shouldEncodeElementDefault(descriptor, 1) || `value`.event != null) cursor.encodeNullableSerializableElement(descriptor, 1, Var.serializers[1] as KSerializer<Any>, `value`.event)
        cursor.endStructure(descriptor)
        return
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
