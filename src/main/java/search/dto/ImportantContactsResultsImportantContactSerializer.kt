/*
 * Reads and writes one important contact as a three-element structure: the string "login", a
 * nested "name" handled by ImportantContactNameSerializer, and the string "url". deserialize
 * accepts the keys in any order and sets one bit per element index in seen (1, 2 and 4). After
 * endStructure it throws unless all three bits are present. serialize emits the elements in index
 * order 0, 1, 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package search.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object ImportantContactsResultsImportantContactSerializer :
    GeneratedSerializer<ImportantContactsContent.Results.ImportantContact> {
    /**
     * Element order here defines indexes 0 to 2. childSerializers lists the same serializers in
     * the same order, so the two must be edited together.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "ru.yandex.team.app.clean.features.search.data.dto.ImportantContactsContent.Results.ImportantContact"
        ) {
            element("login", String.serializer().descriptor)
            element("name", ImportantContactNameSerializer.descriptor)
            element("url", String.serializer().descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), ImportantContactNameSerializer, String.serializer())
    }


    override fun deserialize(decoder: Decoder): ImportantContactsContent.Results.ImportantContact {
        val descriptor = this.descriptor
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)
        var login: String? = null
        var name: TextPair2? = null
        var url: String? = null
        var reading = true
        // Bit i is set once element index i has been read, and the required mask 7 is 0b111.
        var seen = 0

        while (reading) {
            val index: Int = reader.decodeElementIndex(descriptor)
            if (index != -1) {
                when (index) {
                    0 -> {
                        login = reader.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        // The previous name is passed along, so a format may merge a repeated
                        // "name" key into it.
                        name = reader.decodeSerializableElement(
                            descriptor,
                            1,
                            ImportantContactNameSerializer,
                            name
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        url = reader.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }

                    else -> throw SerializationException("An unknown field for index $index")
                }
            } else {
                reading = false
            }
        }

        reader.endStructure(descriptor)
        // every field is required
        if ((seen and 7) != 7) {
            // Example: input with login and name but no url leaves seen at 3. Since 3 and 7 is 3,
            // the exception names the missing "url".
            throwMissingFieldException(seen, 7, descriptor)
        }
        // Each assertion is backed by its bit in the mask, so none can fail after the check.
        return ImportantContactsContent.Results.ImportantContact(login!!, name!!, url!!)
    }


    override fun serialize(encoder: Encoder, value: ImportantContactsContent.Results.ImportantContact) {
        val descriptor = this.descriptor
        val writer: CompositeEncoder = encoder.beginStructure(descriptor)
        // The indexes passed to the writer must match the descriptor, because formats take the key
        // name from the descriptor element at that index.
        writer.encodeStringElement(descriptor, 0, value.login)
        writer.encodeSerializableElement(
            descriptor,
            1,
            ImportantContactNameSerializer,
            value.name
        )
        writer.encodeStringElement(descriptor, 2, value.url)
        writer.endStructure(descriptor)
    }

    /**
     * No type parameters, so there are no serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
