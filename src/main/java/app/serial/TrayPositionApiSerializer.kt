/*
 * Serializes TrayPositionApi as a three-element structure: a login string followed by two
 * TrayLocalizable values, which are delegated to TrayLocalizableSerializer. Nested values are
 * decoded through decodeSerializableElement, which hands the nested decoder to that serializer. A
 * three-bit mask tracks which elements arrived, and the nullable locals are unwrapped into the
 * data class only once all three are present. Encoding writes the elements in descriptor order.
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
public object TrayPositionApiSerializer : GeneratedSerializer<TrayPositionApi> {
    override val descriptor: SerialDescriptor

    init {
        val s = PluginGeneratedSerialDescriptor(serialName = "ru.yandex.team.app.shared.features.tray.data.api.TrayPositionApi", generatedSerializer = this, elementsCount = 3)
        s.addElement(name = "login", isOptional = false)
        s.addElement(name = "position", isOptional = false)
        s.addElement(name = "fullName", isOptional = false)
        descriptor = s
    }

    public override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        // The order follows the descriptor indices: 0 is a plain string, and 1 and 2 are the
        // nested localizable type.
        return kotlin.arrayOf(String.serializer(), TrayLocalizableSerializer, TrayLocalizableSerializer)
    }

    public override fun typeParametersSerializers(): kotlin.Array<KSerializer<*>> {
        return kotlin.arrayOf()
    }

    public override fun deserialize(decoder: Decoder): TrayPositionApi {
        val descriptor: SerialDescriptor = descriptor
        val decoder: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        var index: Int
        var login : String = ""
        // The nested values start as null because no neutral TrayLocalizable is available; the
        // mask check makes sure both are set before the !! below.
        var position : TrayLocalizable? = null
        var fullName : TrayLocalizable? = null
        var unknownMask: Int = 0
        loop@ while (true) {
            when (val element = decoder.decodeElementIndex(descriptor = descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                    }
                0 -> {
                    index = 0
                    login = decoder.decodeStringElement(descriptor = descriptor, index = index)
                    unknownMask = unknownMask or (1 shl index)
                    }
                1 -> {
                    index = 1
                    // previousValue passes along any value from an earlier occurrence of this
                    // element; the shown TrayLocalizableSerializer.deserialize takes no such
                    // argument and builds a new object.
                    position = decoder.decodeSerializableElement<TrayLocalizable>(descriptor = descriptor, index = index, deserializer = TrayLocalizableSerializer, previousValue = position)
                    unknownMask = unknownMask or (1 shl index)
                    }
                2 -> {
                    index = 2
                    fullName = decoder.decodeSerializableElement<TrayLocalizable>(descriptor = descriptor, index = index, deserializer = TrayLocalizableSerializer, previousValue = fullName)
                    unknownMask = unknownMask or (1 shl index)
                    }
                else -> throw UnknownFieldException(element)
            }
        }
        decoder.endStructure(descriptor = descriptor)
        // unknownMask has one bit per decoded element; every element is required
        if (7 != (unknownMask and 7)) {
            // Example: login and fullName present but no position gives a mask of 1 or 4, which is
            // 5, and 5 and 7 is 5, so this throws before position!! could fail.
            throwMissingFieldException(unknownMask, 7, descriptor)
        }
        // Reaching this line means bits 1 and 2 were both set by decode calls that return non-null
        // objects, so neither !! can throw.
        return TrayPositionApi(login = login, position = position!!, fullName = fullName!!)
    }
    
    public override fun serialize(encoder: Encoder, value: TrayPositionApi) {
        val descriptor: SerialDescriptor = descriptor
        val encoder: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        encoder.encodeStringElement(descriptor = descriptor, index = 0, value = value.login)
        encoder.encodeSerializableElement(descriptor = descriptor, index = 1, serializer = TrayLocalizableSerializer, value = value.position)
        encoder.encodeSerializableElement(descriptor = descriptor, index = 2, serializer = TrayLocalizableSerializer, value = value.fullName)
        encoder.endStructure(descriptor = descriptor)
    }

}
