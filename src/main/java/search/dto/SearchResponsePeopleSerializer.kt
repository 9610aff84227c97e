/*
 * Converts a page of people search results to and from a structure with two required elements.
 * "result" is a list whose items are handled by SearchResponsePeopleItemSerializer, and
 * "pagination" is handled by SearchPaginationSerializer. deserialize collects both in any order,
 * tracks them with bits 1 and 2, and fails after endStructure if either is absent. serialize
 * writes result, then pagination.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package search.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SearchResponsePeopleSerializer : GeneratedSerializer<SearchResponsePeople> {
    /**
     * Wraps the item serializer in a list serializer once, so every item in "result" passes
     * through the item serializer's own required-key check.
     */
    private val resultSerializer: KSerializer<List<SearchResponsePeopleItem>> =
        ListSerializer(SearchResponsePeopleItemSerializer)

    /**
     * Element order fixes index 0 for "result" and index 1 for "pagination". childSerializers must
     * follow the same order.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.yandex.team.app.clean.features.search.data.dto.SearchResponsePeople") {
            element("result", resultSerializer.descriptor)
            element("pagination", SearchPaginationSerializer.descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(resultSerializer, SearchPaginationSerializer)
    }

    override fun deserialize(decoder: Decoder): SearchResponsePeople {
        val descriptor = this.descriptor
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)
        var result: List<SearchResponsePeopleItem>? = null
        var pagination: SearchPagination? = null
        var reading = true
        var seen = 0

        while (reading) {
            val index: Int = reader.decodeElementIndex(descriptor)
            // -1 means no elements remain, and any index other than 0 or 1 is rejected.
            when (index) {
                -1 -> reading = false
                0 -> {
                    // The earlier list is passed as previousValue in case the format sees "result"
                    // more than once.
                    result = reader.decodeSerializableElement(descriptor, 0, resultSerializer, result)
                    seen = seen or 1
                }

                1 -> {
                    pagination = reader.decodeSerializableElement(descriptor, 1, SearchPaginationSerializer, pagination)
                    seen = seen or 2
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        reader.endStructure(descriptor)
        // every field is required
        if ((seen and 3) != 3) {
            // An empty object leaves seen at 0 and reports both keys missing. A response with only
            // "result" gives 1 and reports "pagination".
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The mask check guarantees both values were assigned, so the assertions hold.
        return SearchResponsePeople(result!!, pagination!!)
    }

    override fun serialize(encoder: Encoder, value: SearchResponsePeople) {
        val descriptor = this.descriptor
        val writer: CompositeEncoder = encoder.beginStructure(descriptor)
        // Indexes 0 and 1 must match the descriptor so the writer picks the right key names.
        writer.encodeSerializableElement(descriptor, 0, resultSerializer, value.result)
        writer.encodeSerializableElement(descriptor, 1, SearchPaginationSerializer, value.pagination)
        writer.endStructure(descriptor)
    }

    /**
     * Empty because the class takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
