/*
 * Reads and writes TrayLocalizable as a structure of two required strings, with ru at index 0 and
 * en at index 1. TrayPositionApiSerializer, TraySourceApiSerializer and TrayTaskApiSerializer call
 * this object directly for their nested localizable fields, so they all share its descriptor.
 * Decoding accepts the two elements in any order the decoder yields, records each one in a bit
 * mask and fails if either is absent. Encoding writes ru and then en.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
public object TrayLocalizableSerializer : GeneratedSerializer<TrayLocalizable> {
    override val descriptor: SerialDescriptor

    init {
        val s = PluginGeneratedSerialDescriptor(serialName = "ru.yandex.team.app.shared.features.tray.data.api.TrayLocalizable", generatedSerializer = this, elementsCount = 2)
        s.addElement(name = "ru", isOptional = false)
        s.addElement(name = "en", isOptional = false)
        descriptor = s
    }

    public override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        return kotlin.arrayOf(String.serializer(), String.serializer())
    }

    public override fun typeParametersSerializers(): kotlin.Array<KSerializer<*>> {
        return kotlin.arrayOf()
    }

    public override fun deserialize(decoder: Decoder): TrayLocalizable {
        val descriptor: SerialDescriptor = descriptor
        val decoder: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        var index: Int
        // If a format repeats an element, the later value overwrites the earlier one, because each
        // branch simply reassigns its local.
        var ru : String = ""
        var en : String = ""
        var unknownMask: Int = 0
        loop@ while (true) {
            when (val element = decoder.decodeElementIndex(descriptor = descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                    }
                0 -> {
                    index = 0
                    ru = decoder.decodeStringElement(descriptor = descriptor, index = index)
                    unknownMask = unknownMask or (1 shl index)
                    }
                1 -> {
                    index = 1
                    en = decoder.decodeStringElement(descriptor = descriptor, index = index)
                    unknownMask = unknownMask or (1 shl index)
                    }
                else -> throw UnknownFieldException(element)
            }
        }
        decoder.endStructure(descriptor = descriptor)
        // unknownMask has one bit per decoded element; every element is required
        if (3 != (unknownMask and 3)) {
            // Example: with only en present the mask is 2, and 2 and 3 is 2, so this call throws
            // and reports the absent element.
            throwMissingFieldException(unknownMask, 3, descriptor)
        }
        return TrayLocalizable(ru = ru, en = en)
    }
    
    /**
     * Both elements are written with no condition, so an empty string is encoded as a present
     * value and is not left out.
     */
    public override fun serialize(encoder: Encoder, value: TrayLocalizable) {
        val descriptor: SerialDescriptor = descriptor
        val encoder: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        encoder.encodeStringElement(descriptor = descriptor, index = 0, value = value.ru)
        encoder.encodeStringElement(descriptor = descriptor, index = 1, value = value.en)
        encoder.endStructure(descriptor = descriptor)
    }

}
