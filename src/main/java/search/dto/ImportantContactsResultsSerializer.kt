/*
 * Handles ImportantContactsContent.Results, a structure whose only element, "people", is a list of
 * contacts that may be null. Each list item goes through
 * ImportantContactsResultsImportantContactSerializer via the shared peopleSerializer. On input the
 * key must be present, but an explicit null is accepted and kept as a null list. serialize passes
 * a null list back through the nullable encoding path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package search.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object ImportantContactsResultsSerializer : GeneratedSerializer<ImportantContactsContent.Results> {
    /**
     * Built once and reused by the descriptor, childSerializers, deserialize and serialize, so all
     * of them agree on the format of a list item.
     */
    private val peopleSerializer: KSerializer<List<ImportantContactsContent.Results.ImportantContact>> =
        ListSerializer(ImportantContactsResultsImportantContactSerializer)

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.yandex.team.app.clean.features.search.data.dto.ImportantContactsContent.Results") {
            // The descriptor uses the nullable variant so that formats know the element may hold
            // null.
            element("people", peopleSerializer.nullable.descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val people: KSerializer<*> = peopleSerializer.nullable
        return arrayOf(people)
    }

    override fun deserialize(decoder: Decoder): ImportantContactsContent.Results {
        val descriptor = this.descriptor
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)
        var people: List<ImportantContactsContent.Results.ImportantContact>? = null
        var reading = true
        var seen = 0

        while (reading) {
            val index: Int = reader.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index != 0) {
                    throw SerializationException("An unknown field for index $index")
                }

                // The non-nullable list serializer is given here because
                // decodeNullableSerializableElement handles the null case itself.
                people = reader.decodeNullableSerializableElement(descriptor, 0, peopleSerializer, people)
                seen = 1
            } else {
                reading = false
            }
        }

        reader.endStructure(descriptor)
        // the field is required, though it may be null
        if ((seen and 1) != 1) {
            // Reached only when "people" never appeared. {"people": null} sets the bit and passes,
            // with people left null.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // There is no assertion here, because a null list is a valid result.
        return ImportantContactsContent.Results(people)
    }

    override fun serialize(encoder: Encoder, value: ImportantContactsContent.Results) {
        val descriptor = this.descriptor
        val writer: CompositeEncoder = encoder.beginStructure(descriptor)
        // encodeNullableSerializableElement deals with a null people value itself, so
        // peopleSerializer only ever receives a non-null list.
        writer.encodeNullableSerializableElement(
            descriptor,
            0,
            peopleSerializer,
            value.people
        )
        writer.endStructure(descriptor)
    }

    /**
     * Not generic, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
