/*
 * Converts SearchResponse to and from kotlinx.serialization formats as a structure of five
 * optional, nullable sections: people, wiki, issues, atushka and map. Each section is delegated to
 * its own type's serializer. Because every element is optional and may be null, deserialize keeps
 * no presence mask and never throws for a missing section; it leaves it null, which is also the
 * constructor default. serialize writes a section only when it is non-null or the encoder asks for
 * default values, so an all-null response becomes an empty structure.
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

@OptIn(InternalSerializationApi::class)
internal object SearchResponseSerializer : GeneratedSerializer<SearchResponse> {
    /**
     * All five elements are optional. Indices 0 to 4 are shared by childSerializers, deserialize
     * and serialize, so all three must keep the same order.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.search.data.dto.SearchResponse", this, 5).apply {
        addElement("people", isOptional = true)
        addElement("wiki", isOptional = true)
        addElement("issues", isOptional = true)
        addElement("atushka", isOptional = true)
        addElement("map", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Each child serializer is wrapped with nullable to match the nullable properties, so an
        // explicit null on the wire is accepted.
        return arrayOf<KSerializer<*>>(SearchResponsePeople.serializer().nullable, SearchResponseWiki.serializer().nullable, SearchResponseIssues.serializer().nullable, SearchResponseAtushka.serializer().nullable, SearchResponseMap.serializer().nullable)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> { return super.typeParametersSerializers() }

    override fun deserialize(decoder: Decoder): SearchResponse {
        val dec = decoder.beginStructure(descriptor)
        var tmp0: SearchResponsePeople? = null
        var tmp1: SearchResponseWiki? = null
        var tmp2: SearchResponseIssues? = null
        var tmp3: SearchResponseAtushka? = null
        var tmp4: SearchResponseMap? = null
        // Decoding stops at -1. Any index outside 0 to 4 throws UnknownFieldException.
        loop@ while(true) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                // decodeNullableSerializableElement accepts null as well as an object. If the key
                // repeats, it receives the earlier value.
                0 -> { val it = dec.decodeNullableSerializableElement(descriptor, 0, SearchResponsePeople.serializer(), tmp0, )
                    tmp0 = it
                }
                1 -> { val it = dec.decodeNullableSerializableElement(descriptor, 1, SearchResponseWiki.serializer(), tmp1, )
                    tmp1 = it
                }
                2 -> { val it = dec.decodeNullableSerializableElement(descriptor, 2, SearchResponseIssues.serializer(), tmp2, )
                    tmp2 = it
                }
                3 -> { val it = dec.decodeNullableSerializableElement(descriptor, 3, SearchResponseAtushka.serializer(), tmp3, )
                    tmp3 = it
                }
                4 -> { val it = dec.decodeNullableSerializableElement(descriptor, 4, SearchResponseMap.serializer(), tmp4, )
                    tmp4 = it
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // There are no required elements, so nothing is checked. An input with none of the five
        // keys yields a SearchResponse with every field null.
        return SearchResponse(
            people = tmp0,
            wiki = tmp1,
            issues = tmp2,
            atushka = tmp3,
            map = tmp4,
        )
    }

    override fun serialize(encoder: Encoder, value: SearchResponse) {
        val output = encoder.beginStructure(descriptor)
        // Every section follows the same rule: a null section is skipped unless
        // shouldEncodeElementDefault is true, in which case an explicit null is written. For
        // example, a response with only wiki set writes just the wiki key under default settings.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.people != null) {
            val tmp0 = value.people; output.encodeNullableSerializableElement(descriptor, 0, SearchResponsePeople.serializer(), tmp0)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.wiki != null) {
            val tmp1 = value.wiki; output.encodeNullableSerializableElement(descriptor, 1, SearchResponseWiki.serializer(), tmp1)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.issues != null) {
            val tmp2 = value.issues; output.encodeNullableSerializableElement(descriptor, 2, SearchResponseIssues.serializer(), tmp2)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.atushka != null) {
            val tmp3 = value.atushka; output.encodeNullableSerializableElement(descriptor, 3, SearchResponseAtushka.serializer(), tmp3)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.map != null) {
            val tmp4 = value.map; output.encodeNullableSerializableElement(descriptor, 4, SearchResponseMap.serializer(), tmp4)
        }
        output.endStructure(descriptor)
    }
}
