/*
 * Converts a page of wiki search results to and from a structure with the required elements
 * "result" and "pagination". Items of the result list go through SearchResponseWikiItemSerializer,
 * and pagination goes through SearchPaginationSerializer. deserialize gathers the two elements in
 * any order, using bits 1 and 2 in seen, and fails after endStructure if either is missing.
 * serialize writes them in index order.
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
internal object SearchResponseWikiSerializer : GeneratedSerializer<SearchResponseWiki> {
    /**
     * Built once and shared by the descriptor, childSerializers and both conversion directions, so
     * the list format stays consistent.
     */
    private val resultSerializer: KSerializer<List<SearchResponseWikiItem>> =
        ListSerializer(SearchResponseWikiItemSerializer)

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.yandex.team.app.clean.features.search.data.dto.SearchResponseWiki") {
            element("result", resultSerializer.descriptor)
            element("pagination", SearchPaginationSerializer.descriptor)
        }

    /**
     * The order must follow the descriptor: the list serializer at index 0 and pagination at index
     * 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val result: KSerializer<*> = resultSerializer
        return arrayOf(result, SearchPaginationSerializer)
    }

    override fun deserialize(decoder: Decoder): SearchResponseWiki {
        val descriptor = this.descriptor
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)
        var result: List<SearchResponseWikiItem>? = null
        var pagination: SearchPagination? = null
        var reading = true
        var seen = 0

        while (reading) {
            val index: Int = reader.decodeElementIndex(descriptor)
            // -1 signals the end of the structure, and indexes beyond 1 raise a
            // SerializationException.
            when (index) {
                -1 -> reading = false
                0 -> {
                    // The earlier list is offered as previousValue in case the format sees
                    // "result" more than once.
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
            // A response that lacks "pagination" leaves seen at 1. Since 1 and 3 is 1, the thrown
            // exception names that key.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The check above confirms both values were read, so neither assertion fails.
        return SearchResponseWiki(result!!, pagination!!)
    }


    override fun serialize(encoder: Encoder, value: SearchResponseWiki) {
        val descriptor = this.descriptor
        val writer: CompositeEncoder = encoder.beginStructure(descriptor)
        // Both elements are always written, matching the rule that deserialize must find both when
        // the data is read back.
        writer.encodeSerializableElement(
            descriptor,
            0,
            resultSerializer,
            value.result
        )
        writer.encodeSerializableElement(descriptor, 1, SearchPaginationSerializer, value.pagination)
        writer.endStructure(descriptor)
    }

    /**
     * No type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
