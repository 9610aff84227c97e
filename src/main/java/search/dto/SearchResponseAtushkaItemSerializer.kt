/*
 * Converts SearchResponseAtushkaItem to and from kotlinx.serialization formats as a seven-element
 * structure. It holds strings for id, title, url and updated, a nested author, an optional
 * nullable club, and a string list under the wire name click_urls. The list serializer is taken
 * from slot 6 of SearchResponseAtushkaItem.serializers, so childSerializers, deserialize and
 * serialize all depend on that companion array. deserialize marks each element in a bit mask and
 * requires every element except club. serialize writes club only when it is non-null or the
 * encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package search.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object SearchResponseAtushkaItemSerializer : GeneratedSerializer<SearchResponseAtushkaItem> {
    /**
     * Only club, at index 5, is optional. Index 6 uses the wire name click_urls, while the
     * property is clickUrls.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.search.data.dto.SearchResponseAtushkaItem", this, 7).apply {
        addElement("id", isOptional = false)
        addElement("title", isOptional = false)
        addElement("author", isOptional = false)
        addElement("url", isOptional = false)
        addElement("updated", isOptional = false)
        addElement("club", isOptional = true)
        addElement("click_urls", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers0 = SearchResponseAtushkaItem.serializers
        // The array order must match the element indices. Club's serializer is wrapped with
        // nullable, so null is an accepted value. The !! on slot 6 throws if the companion array
        // leaves that slot null.
        return arrayOf<KSerializer<*>>(StringSerializer, StringSerializer, SearchResponseAtushkaItemAuthor.serializer(), StringSerializer, StringSerializer, SearchResponseAtushkaItemClub.serializer().nullable, serializers0[6]!!)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> { return super.typeParametersSerializers() }

    override fun deserialize(decoder: Decoder): SearchResponseAtushkaItem {
        val dec = decoder.beginStructure(descriptor)
        val serializers0 = SearchResponseAtushkaItem.serializers
        // one bit per element that was read
        var seen = 0
        // Every local starts null, so a missing required element is caught by the mask check
        // before the !! below runs.
        var tmp0: String? = null
        var tmp1: String? = null
        var tmp2: SearchResponseAtushkaItemAuthor? = null
        var tmp3: String? = null
        var tmp4: String? = null
        var tmp5: SearchResponseAtushkaItemClub? = null
        var tmp6: List<String>? = null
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
                // The value read so far (null on the first read) is passed back to the decoder, so
                // a repeated author key receives the earlier object along with it.
                2 -> { val it = dec.decodeSerializableElement(descriptor, 2, SearchResponseAtushkaItemAuthor.serializer(), tmp2, )
                    tmp2 = it
                    seen = seen or 4
                }
                3 -> {
                    tmp3 = dec.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    tmp4 = dec.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                // A club key with an explicit null still sets 0x20. That bit lies outside the
                // required mask, so it never affects the check.
                5 -> { val it = dec.decodeNullableSerializableElement(descriptor, 5, SearchResponseAtushkaItemClub.serializer(), tmp5, )
                    tmp5 = it
                    seen = seen or 0x20
                }
                // The cast to a string-list serializer is unchecked. It holds only while slot 6 of
                // the companion array serializes List<String>.
                6 -> { val it = dec.decodeSerializableElement(descriptor, 6, serializers0[6] as KSerializer<List<String>>, tmp6, )
                    tmp6 = it
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // every element except the optional club (bit 5) is required
        if ((seen and 0x5f) != 0x5f) throwMissingFieldException(seen, 0x5f, descriptor)
        // 0x5f is 0b1011111, every bit except 0x20 for club. For example, an item without url has
        // seen = 0x57, and 0x57 and 0x5f = 0x57 ≠ 0x5f, so the check throws before this line. With
        // club also present, seen is 0x7f, which still passes.
        return SearchResponseAtushkaItem(
            id = tmp0!!,
            title = tmp1!!,
            author = tmp2!!,
            url = tmp3!!,
            updated = tmp4!!,
            club = tmp5,
            clickUrls = tmp6!!,
        )
    }

    override fun serialize(encoder: Encoder, value: SearchResponseAtushkaItem) {
        val output = encoder.beginStructure(descriptor)
        val serializers0 = SearchResponseAtushkaItem.serializers
        val tmp0 = value.id; output.encodeStringElement(descriptor, 0, tmp0)
        val tmp1 = value.title; output.encodeStringElement(descriptor, 1, tmp1)
        val tmp2 = value.author; output.encodeSerializableElement(descriptor, 2, SearchResponseAtushkaItemAuthor.serializer(), tmp2)
        val tmp3 = value.url; output.encodeStringElement(descriptor, 3, tmp3)
        val tmp4 = value.updated; output.encodeStringElement(descriptor, 4, tmp4)
        // Club is the only element with a default. It is written only when non-null or when
        // shouldEncodeElementDefault returns true. Otherwise the key is omitted, and decoding it
        // back yields null.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.club != null) {
            val tmp5 = value.club; output.encodeNullableSerializableElement(descriptor, 5, SearchResponseAtushkaItemClub.serializer(), tmp5)
        }
        val tmp6 = value.clickUrls; output.encodeSerializableElement(descriptor, 6, serializers0[6] as KSerializer<List<String>>, tmp6)
        output.endStructure(descriptor)
    }
}
