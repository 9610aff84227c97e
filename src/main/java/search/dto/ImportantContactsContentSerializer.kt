/*
 * Converts ImportantContactsContent to and from any kotlinx.serialization format as a structure
 * with one required element, "results". The content of that element is handled by
 * ImportantContactsResultsSerializer. deserialize reads element indexes until the decoder reports
 * the end, records in a bit mask that "results" was seen, and rejects input that lacks it.
 * serialize writes the one element back under the same index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package search.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object ImportantContactsContentSerializer : GeneratedSerializer<ImportantContactsContent> {
    /**
     * Element index 0 is "results". The descriptor order fixes the index used in deserialize and
     * serialize and the order of childSerializers.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.yandex.team.app.clean.features.search.data.dto.ImportantContactsContent") {
            element("results", ImportantContactsResultsSerializer.descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ImportantContactsResultsSerializer)
    }

    override fun deserialize(decoder: Decoder): ImportantContactsContent {
        val descriptor = this.descriptor
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)
        var results: ImportantContactsContent.Results? = null
        var reading = true
        var seen = 0

        while (reading) {
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) when no elements
            // remain, which ends the loop.
            val index: Int = reader.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index != 0) {
                    throw SerializationException("An unknown field for index $index")
                }

                // The earlier value is passed as previousValue, so a format may combine it with a
                // repeated "results" key. Setting seen to 1 then records the element.
                results = reader.decodeSerializableElement(descriptor, 0, ImportantContactsResultsSerializer, results)
                seen = 1
            } else {
                reading = false
            }
        }

        reader.endStructure(descriptor)
        // every field is required
        if ((seen and 1) != 1) {
            // Throws a MissingFieldException naming "results" when the input had no such key. For
            // example, an empty object leaves seen at 0.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The mask check above guarantees that results was assigned, so the non-null assertion
        // cannot fail here.
        return ImportantContactsContent(results!!)
    }

    override fun serialize(encoder: Encoder, value: ImportantContactsContent) {
        val descriptor = this.descriptor
        val writer: CompositeEncoder = encoder.beginStructure(descriptor)
        writer.encodeSerializableElement(
            descriptor,
            0,
            ImportantContactsResultsSerializer,
            value.results
        )
        writer.endStructure(descriptor)
    }

    /**
     * Empty because the class has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
