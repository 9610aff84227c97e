/*
 * Converts SearchPagination to and from kotlinx.serialization formats as a structure with two
 * required integers, page and count. deserialize collects them in any order, setting one bit per
 * element. It throws if either bit is unset and then builds the object. serialize writes both in
 * index order.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SearchPaginationSerializer : GeneratedSerializer<SearchPagination> {
    override val descriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.search.data.dto.SearchPagination", this, 2).apply {
        addElement("page", isOptional = false)
        addElement("count", isOptional = false)
    }

    /**
     * The array order must match the element indices, page at 0 and count at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> { return arrayOf<KSerializer<*>>(IntSerializer, IntSerializer) }
    override fun typeParametersSerializers(): Array<KSerializer<*>> { return super.typeParametersSerializers() }

    override fun deserialize(decoder: Decoder): SearchPagination {
        val dec = decoder.beginStructure(descriptor)
        // one bit per element that was read
        var seen = 0
        // These Ints start at 0 rather than null, so whether an element was present is known only
        // from the seen mask, not from these values.
        var tmp0: Int = 0
        var tmp1: Int = 0
        loop@ while(true) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    tmp0 = dec.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    tmp1 = dec.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // both elements are required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // Only bits 1 and 2 can ever be set, and the check above demands both, so seen is exactly
        // 3 when it is passed here ahead of page and count.
        return SearchPagination(seen, tmp0, tmp1)
    }

    /**
     * Writes page then count with no default check, so both always appear in the output.
     */
    override fun serialize(encoder: Encoder, value: SearchPagination) {
        val output = encoder.beginStructure(descriptor)
        val tmp0 = value.page; output.encodeIntElement(descriptor, 0, tmp0)
        val tmp1 = value.count; output.encodeIntElement(descriptor, 1, tmp1)
        output.endStructure(descriptor)
    }
}
