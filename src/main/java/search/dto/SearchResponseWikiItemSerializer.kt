/*
 * Converts SearchResponseWikiItem to and from kotlinx.serialization formats as a structure with
 * four required elements. url and title are strings, breadcrumbs is a list of
 * SearchResponseWikiBreadcrumb, and click_urls is a string list. Both list serializers come from
 * slots 2 and 3 of SearchResponseWikiItem.serializers, so childSerializers, deserialize and
 * serialize must agree with that array's order. deserialize sets a bit per element read and throws
 * unless all four are present.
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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object SearchResponseWikiItemSerializer : GeneratedSerializer<SearchResponseWikiItem> {
    /**
     * The wire name click_urls maps to the property clickUrls. Element indices 0 to 3 follow the
     * addElement order.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.search.data.dto.SearchResponseWikiItem", this, 4).apply {
        addElement("url", isOptional = false)
        addElement("title", isOptional = false)
        addElement("breadcrumbs", isOptional = false)
        addElement("click_urls", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers0 = SearchResponseWikiItem.serializers
        // The !! throws if slot 2 or 3 of the companion array is null.
        return arrayOf<KSerializer<*>>(StringSerializer, StringSerializer, serializers0[2]!!, serializers0[3]!!)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> { return super.typeParametersSerializers() }

    override fun deserialize(decoder: Decoder): SearchResponseWikiItem {
        val dec = decoder.beginStructure(descriptor)
        val serializers0 = SearchResponseWikiItem.serializers
        // one bit per element that was read
        var seen = 0
        var tmp0: String? = null
        var tmp1: String? = null
        var tmp2: List<SearchResponseWikiBreadcrumb>? = null
        var tmp3: List<String>? = null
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
                // The cast is unchecked. It relies on slot 2 holding a serializer for a breadcrumb
                // list.
                2 -> { val it = dec.decodeSerializableElement(descriptor, 2, serializers0[2] as KSerializer<List<SearchResponseWikiBreadcrumb>>, tmp2, )
                    tmp2 = it
                    seen = seen or 4
                }
                // Likewise, slot 3 must serialize List<String> for this cast to hold.
                3 -> { val it = dec.decodeSerializableElement(descriptor, 3, serializers0[3] as KSerializer<List<String>>, tmp3, )
                    tmp3 = it
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // all four elements are required
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
        // Mask 15 is 0b1111, one bit per element. For example, an item without breadcrumbs has
        // seen = 11 (1+2+8), and 11 and 15 = 11 ≠ 15, so the check above throws and these !!
        // operators are never reached.
        return SearchResponseWikiItem(
            url = tmp0!!,
            title = tmp1!!,
            breadcrumbs = tmp2!!,
            clickUrls = tmp3!!,
        )
    }

    /**
     * No element has a default, so all four are always written.
     */
    override fun serialize(encoder: Encoder, value: SearchResponseWikiItem) {
        val output = encoder.beginStructure(descriptor)
        val serializers0 = SearchResponseWikiItem.serializers
        val tmp0 = value.url; output.encodeStringElement(descriptor, 0, tmp0)
        val tmp1 = value.title; output.encodeStringElement(descriptor, 1, tmp1)
        val tmp2 = value.breadcrumbs; output.encodeSerializableElement(descriptor, 2, serializers0[2] as KSerializer<List<SearchResponseWikiBreadcrumb>>, tmp2)
        val tmp3 = value.clickUrls; output.encodeSerializableElement(descriptor, 3, serializers0[3] as KSerializer<List<String>>, tmp3)
        output.endStructure(descriptor)
    }
}
