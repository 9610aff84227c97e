/*
 * Reads and writes a breadcrumb as a structure with two required strings, "name" and "url".
 * deserialize accepts them in either order and marks each with a bit in seen: 1 for name and 2 for
 * url. After endStructure it throws if either bit is missing. serialize writes name, then url.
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
internal object SearchResponseWikiBreadcrumbSerializer : GeneratedSerializer<SearchResponseWikiBreadcrumb> {
    /**
     * Element order fixes the indexes 0 and 1 used below and must match childSerializers.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.yandex.team.app.clean.features.search.data.dto.SearchResponseWikiBreadcrumb") {
            element("name", String.serializer().descriptor)
            element("url", String.serializer().descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): SearchResponseWikiBreadcrumb {
        val descriptor = this.descriptor
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)
        var name: String? = null
        var url: String? = null
        var reading = true
        var seen = 0

        while (reading) {
            val index: Int = reader.decodeElementIndex(descriptor)
            // Any index other than -1 is an element, and -1 ends the structure.
            if (index != -1) {
                when (index) {
                    0 -> {
                        // If the format hands over "name" twice, the later string replaces the
                        // earlier one.
                        name = reader.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        url = reader.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }

                    else -> throw SerializationException("An unknown field for index $index")
                }
            } else {
                reading = false
            }
        }

        reader.endStructure(descriptor)
        // every field is required
        if ((seen and 3) != 3) {
            // For {"name": "x"}, seen is 1. Since 1 and 3 is 1, the exception reports the missing
            // "url".
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Both assertions are covered by the mask check above.
        return SearchResponseWikiBreadcrumb(name!!, url!!)
    }

    override fun serialize(encoder: Encoder, value: SearchResponseWikiBreadcrumb) {
        val descriptor = this.descriptor
        val writer: CompositeEncoder = encoder.beginStructure(descriptor)
        // Written in index order, and each index must match its descriptor element.
        writer.encodeStringElement(descriptor, 0, value.name)
        writer.encodeStringElement(descriptor, 1, value.url)
        writer.endStructure(descriptor)
    }

    /**
     * Not generic, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
