/*
 * Reads and writes TrayTaskApi as an eleven-element structure whose index order is fixed by the
 * descriptor built in init. Primitive elements use direct string and boolean calls. The two
 * Instant fields use InstantIso8601Serializer wrapped as nullable, title and description go to
 * TrayLocalizableSerializer, and approval uses TrayApprovalApi.serializer(). The ctaTypes list
 * serializer is taken from slot 7 of TrayTaskApi.childSerializers. deserialize fills its locals in
 * whatever order the decoder yields, sets one mask bit per element and builds the object only if
 * all eleven bits are set; serialize writes every element in index order, nulls included.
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
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer

@OptIn(InternalSerializationApi::class)
public object TrayTaskApiSerializer : GeneratedSerializer<TrayTaskApi> {
    override val descriptor: SerialDescriptor

    init {
        // elementsCount must equal the number of addElement calls below; each call takes the next
        // index, so id is 0 and approval is 10.
        val s = PluginGeneratedSerialDescriptor(serialName = "ru.yandex.team.app.shared.features.tray.data.api.TrayTaskApi", generatedSerializer = this, elementsCount = 11)
        s.addElement(name = "id", isOptional = false)
        s.addElement(name = "isNew", isOptional = false)
        s.addElement(name = "sourceSlug", isOptional = false)
        s.addElement(name = "deadline", isOptional = false)
        s.addElement(name = "createdAt", isOptional = false)
        s.addElement(name = "title", isOptional = false)
        s.addElement(name = "description", isOptional = false)
        s.addElement(name = "ctaTypes", isOptional = false)
        s.addElement(name = "link", isOptional = false)
        s.addElement(name = "tracker", isOptional = false)
        s.addElement(name = "approval", isOptional = false)
        descriptor = s
    }

    public override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        // The entries follow descriptor indices 0 to 10. The entry at 7 comes from
        // TrayTaskApi.childSerializers, and its !! throws when this method runs if that slot holds
        // null.
        return kotlin.arrayOf(String.serializer(), Boolean.serializer(), String.serializer(), InstantIso8601Serializer.nullable, InstantIso8601Serializer.nullable, TrayLocalizableSerializer, TrayLocalizableSerializer, TrayTaskApi.childSerializers[7]!!, String.serializer().nullable, String.serializer().nullable, TrayApprovalApi.serializer().nullable)
    }

    public override fun typeParametersSerializers(): kotlin.Array<KSerializer<*>> {
        return kotlin.arrayOf()
    }

    public override fun deserialize(decoder: Decoder): TrayTaskApi {
        val descriptor: SerialDescriptor = descriptor
        val decoder: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        var index: Int
        // The cast is unchecked: it assumes slot 7 of TrayTaskApi.childSerializers is a serializer
        // for List<TrayCtaTypeApi>. It is fetched once per call, before the loop.
        @Suppress("UNCHECKED_CAST")
        val saver = TrayTaskApi.childSerializers[7] as KSerializer<List<TrayCtaTypeApi>>
        var id : String = ""
        // false serves only to give the local an initial value; the mask check rejects input in
        // which isNew never arrived.
        var isNew : Boolean = false
        var sourceSlug : String = ""
        // Locals that stay nullable in the data class start at null, but null is also a valid
        // decoded value, so only the mask tells present from absent.
        var deadline : Instant? = null
        var createdAt : Instant? = null
        // title, description and ctaTypes are required non-null values; they start as null and are
        // unwrapped with !! after the mask check.
        var title : TrayLocalizable? = null
        var description : TrayLocalizable? = null
        var ctaTypes : kotlin.collections.List<TrayCtaTypeApi>? = null
        var link : kotlin.String? = null
        var tracker : kotlin.String? = null
        var approval : TrayApprovalApi? = null
        var unknownMask: Int = 0
        loop@ while (true) {
            when (val element = decoder.decodeElementIndex(descriptor = descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                    }
                0 -> {
                    index = 0
                    id = decoder.decodeStringElement(descriptor = descriptor, index = index)
                    unknownMask = unknownMask or (1 shl index)
                    }
                1 -> {
                    index = 1
                    isNew = decoder.decodeBooleanElement(descriptor = descriptor, index = index)
                    unknownMask = unknownMask or (1 shl index)
                    }
                2 -> {
                    index = 2
                    sourceSlug = decoder.decodeStringElement(descriptor = descriptor, index = index)
                    unknownMask = unknownMask or (1 shl index)
                    }
                3 -> {
                    index = 3
                    // deadline and createdAt share the same serializer for type Instant. An
                    // explicit null is accepted and still counts as present.
                    deadline = decoder.decodeNullableSerializableElement<Instant>(descriptor = descriptor, index = index, deserializer = InstantIso8601Serializer, previousValue = deadline)
                    unknownMask = unknownMask or (1 shl index)
                    }
                4 -> {
                    index = 4
                    // createdAt follows the same rules as deadline: a null is accepted and sets
                    // bit 4.
                    createdAt = decoder.decodeNullableSerializableElement<Instant>(descriptor = descriptor, index = index, deserializer = InstantIso8601Serializer, previousValue = createdAt)
                    unknownMask = unknownMask or (1 shl index)
                    }
                5 -> {
                    index = 5
                    title = decoder.decodeSerializableElement<TrayLocalizable>(descriptor = descriptor, index = index, deserializer = TrayLocalizableSerializer, previousValue = title)
                    unknownMask = unknownMask or (1 shl index)
                    }
                6 -> {
                    index = 6
                    description = decoder.decodeSerializableElement<TrayLocalizable>(descriptor = descriptor, index = index, deserializer = TrayLocalizableSerializer, previousValue = description)
                    unknownMask = unknownMask or (1 shl index)
                    }
                7 -> {
                    index = 7
                    // Because saver is the deserializer, the list format is whatever TrayTaskApi
                    // defines at slot 7; previousValue hands over any list from an earlier
                    // occurrence of the key.
                    ctaTypes = decoder.decodeSerializableElement(descriptor = descriptor, index = index, deserializer = saver, previousValue = ctaTypes)
                    unknownMask = unknownMask or (1 shl index)
                    }
                8 -> {
                    index = 8
                    link = decoder.decodeNullableSerializableElement<kotlin.String>(descriptor = descriptor, index = index, deserializer = String.serializer(), previousValue = link)
                    unknownMask = unknownMask or (1 shl index)
                    }
                9 -> {
                    index = 9
                    // Like link at index 8, tracker accepts an explicit null and still counts as
                    // present.
                    tracker = decoder.decodeNullableSerializableElement<kotlin.String>(descriptor = descriptor, index = index, deserializer = String.serializer(), previousValue = tracker)
                    unknownMask = unknownMask or (1 shl index)
                    }
                10 -> {
                    index = 10
                    // approval accepts null. An object is decoded with TrayApprovalApi.serializer().
                    approval = decoder.decodeNullableSerializableElement<TrayApprovalApi>(descriptor = descriptor, index = index, deserializer = TrayApprovalApi.serializer(), previousValue = approval)
                    unknownMask = unknownMask or (1 shl index)
                    }
                else -> throw UnknownFieldException(element)
            }
        }
        decoder.endStructure(descriptor = descriptor)
        // unknownMask has one bit per decoded element; all eleven elements are required
        if (0x7ff != (unknownMask and 0x7ff)) {
            // 0x7ff has its eleven low bits set, one per element. Example: with everything present
            // except approval the mask is 0x3ff, and 0x3ff and 0x7ff is 0x3ff, so this throws and
            // reports the absent element.
            throwMissingFieldException(unknownMask, 0x7ff, descriptor)
        }
        // Bits 5, 6 and 7 being set covers the !! on title, description and ctaTypes; the nullable
        // fields are passed through as decoded.
        return TrayTaskApi(id = id, isNew = isNew, sourceSlug = sourceSlug, deadline = deadline, createdAt = createdAt, title = title!!, description = description!!, ctaTypes = ctaTypes!!, link = link, tracker = tracker, approval = approval)
    }
    
    /**
     * The suppression covers the cast of slot 7 at index 7 below, which repeats the cast made in
     * deserialize.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: TrayTaskApi) {
        val descriptor: SerialDescriptor = descriptor
        val encoder: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        encoder.encodeStringElement(descriptor = descriptor, index = 0, value = value.id)
        encoder.encodeBooleanElement(descriptor = descriptor, index = 1, value = value.isNew)
        encoder.encodeStringElement(descriptor = descriptor, index = 2, value = value.sourceSlug)
        // A null deadline or createdAt is written as an explicit null, which deserialize accepts
        // because both indices decode as nullable.
        encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 3, serializer = InstantIso8601Serializer, value = value.deadline)
        encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 4, serializer = InstantIso8601Serializer, value = value.createdAt)
        encoder.encodeSerializableElement(descriptor = descriptor, index = 5, serializer = TrayLocalizableSerializer, value = value.title)
        encoder.encodeSerializableElement(descriptor = descriptor, index = 6, serializer = TrayLocalizableSerializer, value = value.description)
        // Looking up slot 7 here as well keeps encoding and decoding on the same list serializer.
        encoder.encodeSerializableElement(descriptor = descriptor, index = 7, serializer = TrayTaskApi.childSerializers[7] as KSerializer<List<TrayCtaTypeApi>>, value = value.ctaTypes)
        encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 8, serializer = String.serializer(), value = value.link)
        encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 9, serializer = String.serializer(), value = value.tracker)
        // A null approval is encoded as null, which matches the nullable decode at index 10.
        encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 10, serializer = TrayApprovalApi.serializer(), value = value.approval)
        encoder.endStructure(descriptor = descriptor)
    }

}
