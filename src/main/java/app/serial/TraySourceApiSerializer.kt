/*
 * Serializes TraySourceApi as three elements: slug, a link that may hold null, and a nested
 * TrayLocalizable name. link goes through a nullable String serializer, so null is written and
 * read as an explicit null instead of being left out. deserialize loops over the indices the
 * decoder reports, stores each value and sets the matching mask bit. After endStructure it
 * requires all three bits before building the object, and serialize writes the three elements in
 * index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object TraySourceApiSerializer : GeneratedSerializer<TraySourceApi> {
    override val descriptor: SerialDescriptor

    init {
        val s = PluginGeneratedSerialDescriptor(serialName = "ru.yandex.team.app.shared.features.tray.data.api.TraySourceApi", generatedSerializer = this, elementsCount = 3)
        s.addElement(name = "slug", isOptional = false)
        // isOptional is false even though link is nullable: the key must appear, but its value may
        // be null.
        s.addElement(name = "link", isOptional = false)
        s.addElement(name = "name", isOptional = false)
        descriptor = s
    }

    public override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        // The .nullable wrapper on index 1 lets the descriptor and the format treat link as able
        // to hold null.
        return kotlin.arrayOf(String.serializer(), String.serializer().nullable, TrayLocalizableSerializer)
    }

    public override fun typeParametersSerializers(): kotlin.Array<KSerializer<*>> {
        return kotlin.arrayOf()
    }

    public override fun deserialize(decoder: Decoder): TraySourceApi {
        val descriptor: SerialDescriptor = descriptor
        val decoder: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        var index: Int
        var slug : String = ""
        // The null default for link never marks it as absent; presence is tracked only through the
        // mask bit.
        var link : kotlin.String? = null
        var name : TrayLocalizable? = null
        var unknownMask: Int = 0
        loop@ while (true) {
            when (val element = decoder.decodeElementIndex(descriptor = descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                    }
                0 -> {
                    index = 0
                    slug = decoder.decodeStringElement(descriptor = descriptor, index = index)
                    unknownMask = unknownMask or (1 shl index)
                    }
                1 -> {
                    index = 1
                    // An explicit null in the input sets link to null and still sets bit 1, so it
                    // counts as present.
                    link = decoder.decodeNullableSerializableElement<kotlin.String>(descriptor = descriptor, index = index, deserializer = String.serializer(), previousValue = link)
                    unknownMask = unknownMask or (1 shl index)
                    }
                2 -> {
                    index = 2
                    name = decoder.decodeSerializableElement<TrayLocalizable>(descriptor = descriptor, index = index, deserializer = TrayLocalizableSerializer, previousValue = name)
                    unknownMask = unknownMask or (1 shl index)
                    }
                else -> throw UnknownFieldException(element)
            }
        }
        decoder.endStructure(descriptor = descriptor)
        // unknownMask has one bit per decoded element; every element is required
        if (7 != (unknownMask and 7)) {
            // Example: with slug and name given but the link key absent, the mask is 1 or 4, which
            // is 5, and 5 and 7 is 5, so decoding fails even though link may hold null.
            throwMissingFieldException(unknownMask, 7, descriptor)
        }
        // Only name needs !!; link keeps its nullable type all the way into the data class.
        return TraySourceApi(slug = slug, link = link, name = name!!)
    }
    
    public override fun serialize(encoder: Encoder, value: TraySourceApi) {
        val descriptor: SerialDescriptor = descriptor
        val encoder: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        encoder.encodeStringElement(descriptor = descriptor, index = 0, value = value.slug)
        encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 1, serializer = String.serializer(), value = value.link)
        encoder.encodeSerializableElement(descriptor = descriptor, index = 2, serializer = TrayLocalizableSerializer, value = value.name)
        encoder.endStructure(descriptor = descriptor)
    }

}
