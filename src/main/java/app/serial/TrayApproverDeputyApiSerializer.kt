/*
 * Converts TrayApproverDeputyApi to and from any kotlinx.serialization format as a two-element
 * structure, with fullName at index 0 and login at index 1. The descriptor built once in init
 * gives both directions their element names and order. deserialize reads elements in whatever
 * order the decoder reports them, marks each one in a bit mask and rejects input that lacks
 * either. serialize writes both strings in index order between beginStructure and endStructure.
 * The file suppresses visibility errors so that internal library helpers such as
 * throwMissingFieldException can be called.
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
public object TrayApproverDeputyApiSerializer : GeneratedSerializer<TrayApproverDeputyApi> {
    override val descriptor: SerialDescriptor

    /**
     * The order of the addElement calls fixes the indices that deserialize and serialize rely on;
     * reordering them would swap the two fields in the encoded form.
     */
    init {
        val s = PluginGeneratedSerialDescriptor(serialName = "ru.yandex.team.app.shared.features.tray.data.api.TrayApproverDeputyApi", generatedSerializer = this, elementsCount = 2)
        s.addElement(name = "fullName", isOptional = false)
        s.addElement(name = "login", isOptional = false)
        descriptor = s
    }

    public override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        return kotlin.arrayOf(String.serializer(), String.serializer())
    }

    public override fun typeParametersSerializers(): kotlin.Array<KSerializer<*>> {
        return kotlin.arrayOf()
    }

    public override fun deserialize(decoder: Decoder): TrayApproverDeputyApi {
        val descriptor: SerialDescriptor = descriptor
        val decoder: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        var index: Int
        // The empty-string defaults exist only to satisfy the non-null types; the mask check below
        // keeps either default from reaching the constructor.
        var fullName : String = ""
        var login : String = ""
        var unknownMask: Int = 0
        loop@ while (true) {
            when (val element = decoder.decodeElementIndex(descriptor = descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                    }
                0 -> {
                    index = 0
                    fullName = decoder.decodeStringElement(descriptor = descriptor, index = index)
                    unknownMask = unknownMask or (1 shl index)
                    }
                1 -> {
                    index = 1
                    login = decoder.decodeStringElement(descriptor = descriptor, index = index)
                    unknownMask = unknownMask or (1 shl index)
                    }
                else -> throw UnknownFieldException(element)
            }
        }
        decoder.endStructure(descriptor = descriptor)
        // unknownMask has one bit per decoded element; every element is required
        if (3 != (unknownMask and 3)) {
            // Example: input with only fullName leaves the mask at 1, and 1 and 3 is 1, not 3, so
            // this call throws and reports the absent element.
            throwMissingFieldException(unknownMask, 3, descriptor)
        }
        return TrayApproverDeputyApi(fullName = fullName, login = login)
    }
    
    public override fun serialize(encoder: Encoder, value: TrayApproverDeputyApi) {
        val descriptor: SerialDescriptor = descriptor
        val encoder: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        encoder.encodeStringElement(descriptor = descriptor, index = 0, value = value.fullName)
        encoder.encodeStringElement(descriptor = descriptor, index = 1, value = value.login)
        encoder.endStructure(descriptor = descriptor)
    }

}
