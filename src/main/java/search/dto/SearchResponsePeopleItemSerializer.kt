/*
 * Reads and writes a people search item as a six-element structure with the keys "title", "login",
 * "url", "department_name", "click_urls" and "is_dismissed". As a result, the three camelCase
 * properties appear in snake_case in the encoded form. deserialize takes the element indexes in
 * whatever order the input supplies them and sets one bit per index in seen. After endStructure it
 * requires all six bits. serialize writes the elements in descriptor order.
 */
package search.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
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
object SearchResponsePeopleItemSerializer : GeneratedSerializer<SearchResponsePeopleItem> {
    /**
     * Serializer for the clickUrls list, shared by the descriptor, childSerializers and both
     * directions of conversion.
     */
    private val clickUrlsSerializer: KSerializer<List<String>> = ListSerializer(String.serializer())

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.yandex.team.app.clean.features.search.data.dto.SearchResponsePeopleItem") {
            element("title", String.serializer().descriptor)
            element("login", String.serializer().descriptor)
            element("url", String.serializer().descriptor)
            // The key names here are what the format reads and writes. Renaming a Kotlin property
            // alone leaves them unchanged.
            element("department_name", String.serializer().descriptor)
            element("click_urls", clickUrlsSerializer.descriptor)
            element("is_dismissed", Boolean.serializer().descriptor)
        }

    /**
     * Must list one serializer per descriptor element, in the same index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val clickUrls: KSerializer<*> = clickUrlsSerializer
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            clickUrls,
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): SearchResponsePeopleItem {
        val descriptor = this.descriptor
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)
        var title: String? = null
        var login: String? = null
        var url: String? = null
        var departmentName: String? = null
        var clickUrls: List<String>? = null
        // Starts as false only because a Boolean local needs a value. The mask check still rejects
        // input without "is_dismissed" instead of yielding false.
        var isDismissed = false
        var reading = true
        // Bits 1, 2, 4, 8, 16 and 32 stand for element indexes 0 to 5, and all six together make
        // 63.
        var seen = 0

        while (reading) {
            val index: Int = reader.decodeElementIndex(descriptor)
            // Index -1 is CompositeDecoder.DECODE_DONE and stops the loop. Any index past 5 is
            // refused with a SerializationException.
            when (index) {
                -1 -> reading = false
                0 -> {
                    title = reader.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    login = reader.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    url = reader.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    departmentName = reader.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }

                4 -> {
                    // The previously read list is passed as previousValue, which a format may use
                    // when "click_urls" appears twice.
                    clickUrls = reader.decodeSerializableElement(descriptor, 4, clickUrlsSerializer, clickUrls)
                    seen = seen or 16
                }

                5 -> {
                    isDismissed = reader.decodeBooleanElement(descriptor, 5)
                    seen = seen or 32
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        reader.endStructure(descriptor)
        // every field is required
        if ((seen and 63) != 63) {
            // Example: an item missing only "click_urls" leaves seen at 47. Since 47 and 63 is 47,
            // the thrown exception names that key.
            throwMissingFieldException(seen, 63, descriptor)
        }
        // All five assertions are backed by their mask bits, so none can fail after the check
        // above.
        return SearchResponsePeopleItem(title!!, login!!, url!!, departmentName!!, clickUrls!!, isDismissed)
    }

    override fun serialize(encoder: Encoder, value: SearchResponsePeopleItem) {
        val descriptor = this.descriptor
        val writer: CompositeEncoder = encoder.beginStructure(descriptor)
        writer.encodeStringElement(descriptor, 0, value.title)
        writer.encodeStringElement(descriptor, 1, value.login)
        writer.encodeStringElement(descriptor, 2, value.url)
        writer.encodeStringElement(descriptor, 3, value.departmentName)
        writer.encodeSerializableElement(
            descriptor,
            4,
            clickUrlsSerializer,
            value.clickUrls
        )
        writer.encodeBooleanElement(descriptor, 5, value.isDismissed)
        writer.endStructure(descriptor)
    }

    /**
     * The item class is not generic, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
