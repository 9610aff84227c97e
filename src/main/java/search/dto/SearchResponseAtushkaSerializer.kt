/*
 * Converts SearchResponseAtushka to and from kotlinx.serialization formats as a structure with two
 * required elements. The first is result, a list of items whose serializer sits in slot 0 of
 * SearchResponseAtushka.serializers. The second is pagination, which is handled by
 * SearchPaginationSerializer. deserialize reads both in any order, tracks them in a bit mask, and
 * throws if either is absent. serialize writes both in index order.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object SearchResponseAtushkaSerializer : GeneratedSerializer<SearchResponseAtushka> {
    override val descriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.search.data.dto.SearchResponseAtushka", this, 2).apply {
        addElement("result", isOptional = false)
        addElement("pagination", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers0 = SearchResponseAtushka.serializers
        // Slot 0 comes from the companion array, and the !! throws if it is null. Pagination uses
        // the serializer object directly, which matches the null left in slot 1.
        return arrayOf<KSerializer<*>>(serializers0[0]!!, SearchPaginationSerializer)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> { return super.typeParametersSerializers() }

    override fun deserialize(decoder: Decoder): SearchResponseAtushka {
        val dec = decoder.beginStructure(descriptor)
        val serializers0 = SearchResponseAtushka.serializers
        // one bit per element that was read
        var seen = 0
        var tmp0: List<SearchResponseAtushkaItem>? = null
        var tmp1: SearchPagination? = null
        loop@ while(true) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                // The cast is unchecked. It holds only while slot 0 serializes a list of
                // SearchResponseAtushkaItem.
                0 -> { val it = dec.decodeSerializableElement(descriptor, 0, serializers0[0] as KSerializer<List<SearchResponseAtushkaItem>>, tmp0, )
                    tmp0 = it
                    seen = seen or 1
                }
                // Passing the previous tmp1 gives the decoder the earlier pagination if the key
                // repeats.
                1 -> { val it = dec.decodeSerializableElement(descriptor, 1, SearchPaginationSerializer, tmp1, )
                    tmp1 = it
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // both elements are required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // Mask 3 covers both bits. An input with only result gives seen = 1, and 1 and 3 = 1, so
        // it throws above and never reaches these !! operators.
        return SearchResponseAtushka(
            result = tmp0!!,
            pagination = tmp1!!,
        )
    }

    /**
     * Neither element has a default, so both are always written, result first.
     */
    override fun serialize(encoder: Encoder, value: SearchResponseAtushka) {
        val output = encoder.beginStructure(descriptor)
        val serializers0 = SearchResponseAtushka.serializers
        val tmp0 = value.result; output.encodeSerializableElement(descriptor, 0, serializers0[0] as KSerializer<List<SearchResponseAtushkaItem>>, tmp0)
        val tmp1 = value.pagination; output.encodeSerializableElement(descriptor, 1, SearchPaginationSerializer, tmp1)
        output.endStructure(descriptor)
    }
}
