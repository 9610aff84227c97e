/*
 * Converts ImportantContactName to and from any kotlinx.serialization format as a structure with
 * two required string elements, first and last. deserialize takes elements in whatever order the
 * decoder yields them and marks each one in a bit mask. It throws if either element is missing.
 * serialize writes both elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package search.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object ImportantContactNameSerializer : GeneratedSerializer<ImportantContactName> {
    /**
     * Index 0 is first and index 1 is last. Both deserialize and serialize address elements by
     * these indices, so reordering the addElement calls changes the wire mapping.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.search.data.dto.ImportantContactsContent.Results.ImportantContact.ImportantContactName", this, 2).apply {
        addElement("first", isOptional = false)
        addElement("last", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> { return arrayOf<KSerializer<*>>(StringSerializer, StringSerializer) }
    /**
     * The type has no type parameters, so the interface default is kept.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> { return super.typeParametersSerializers() }

    override fun deserialize(decoder: Decoder): ImportantContactName {
        val dec = decoder.beginStructure(descriptor)
        // one bit per element that was read
        var seen = 0
        var tmp0: String? = null
        var tmp1: String? = null
        // Loops until decodeElementIndex returns -1, meaning no more elements. If a key repeats,
        // the later string overwrites the earlier one.
        loop@ while(true) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    tmp0 = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    tmp1 = dec.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // both elements are required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // Both locals are non-null here, because the mask check above throws unless bits 1 and 2
        // are both set. For example, with only first read, seen = 1, and 1 and 3 = 1 ≠ 3.
        return ImportantContactName(
            first = tmp0!!,
            last = tmp1!!,
        )
    }

    /**
     * Neither element has a default, so both are written on every call.
     */
    override fun serialize(encoder: Encoder, value: ImportantContactName) {
        val output = encoder.beginStructure(descriptor)
        val tmp0 = value.first; output.encodeStringElement(descriptor, 0, tmp0)
        val tmp1 = value.last; output.encodeStringElement(descriptor, 1, tmp1)
        output.endStructure(descriptor)
    }
}
