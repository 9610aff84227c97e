/*
 * A hand-written kotlinx serializer for MilaRia, whose seven fields are each wrapped in
 * ValueWrapper. The descriptor, childSerializers, deserialize and serialize all use the same index
 * order, 0 to 6. Each index takes its element serializer from MilaRia.serializers at that
 * position. Decoding walks the element indexes in whatever order the input gives them, records
 * each field it finds in a bit mask, and rejects the input unless all seven are present.
 */
package milaria

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * The unchecked-cast suppression covers decodeSerializableElement returning an untyped value and
 * the serializers array being cast for encoding.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object MilaRiaSerializer : GeneratedSerializer<MilaRia> {
    /**
     * The element names are the keys expected in the input, such as auto_translate for
     * autoTranslate. Their declaration order fixes the indexes that decodeElementIndex returns.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "ru.yandex.team.app.shared.features.changeStaffTimeZone.MilaRia",
    ) {
        element("tz", MilaRia.serializers[0].descriptor)
        element("auto_translate", MilaRia.serializers[1].descriptor)
        element("lang_ui", MilaRia.serializers[2].descriptor)
        element("domain", MilaRia.serializers[3].descriptor)
        element("shell", MilaRia.serializers[4].descriptor)
        element("is_calendar_vertical", MilaRia.serializers[5].descriptor)
        element("show_all_middle_name", MilaRia.serializers[6].descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Per-field serializers come from MilaRia in the same index order as the descriptor,
        // with element 0 at index 0 through element 6 at index 6.
        val serializers = MilaRia.serializers
        return arrayOf(
            serializers[0],
            serializers[1],
            serializers[2],
            serializers[3],
            serializers[4],
            serializers[5],
            serializers[6],
        )
    }

    override fun deserialize(decoder: Decoder): MilaRia {
        val descriptor = this.descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = MilaRia.serializers
        var tz: ValueWrapper<String>? = null
        var autoTranslate: ValueWrapper<Boolean>? = null
        var langUi: ValueWrapper<String>? = null
        var domain: ValueWrapper<String>? = null
        var shell: ValueWrapper<String>? = null
        var isCalendarVertical: ValueWrapper<Boolean>? = null
        var showAllMiddleName: ValueWrapper<Boolean>? = null
        // Each decoded field sets its own bit, 1 << index. With tz and shell present the mask is 1
        // or 16, which is 17. The mask goes to the MilaRia constructor along with the
        // fields, so it can tell which fields were actually present.
        var bitMask = 0
        var continueDecoding = true

        while (continueDecoding) {
            // decodeElementIndex yields the index of the next field present in the input, or
            // DECODE_DONE at the end. Any index outside 0 to 6 is rejected.
            when (val index = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> continueDecoding = false
                0 -> {
                    // Passing the current tz as the previous value follows the decoder contract.
                    // The bit is set with OR, so decoding the same field twice leaves the mask
                    // unchanged.
                    tz = beginStructure.decodeSerializableElement(descriptor, 0, serializers[0], tz) as ValueWrapper<String>?
                    bitMask = bitMask or 1
                }
                1 -> {
                    autoTranslate = beginStructure.decodeSerializableElement(descriptor, 1, serializers[1], autoTranslate) as ValueWrapper<Boolean>?
                    bitMask = bitMask or 2
                }
                2 -> {
                    langUi = beginStructure.decodeSerializableElement(descriptor, 2, serializers[2], langUi) as ValueWrapper<String>?
                    bitMask = bitMask or 4
                }
                3 -> {
                    domain = beginStructure.decodeSerializableElement(descriptor, 3, serializers[3], domain) as ValueWrapper<String>?
                    bitMask = bitMask or 8
                }
                4 -> {
                    shell = beginStructure.decodeSerializableElement(descriptor, 4, serializers[4], shell) as ValueWrapper<String>?
                    bitMask = bitMask or 16
                }
                5 -> {
                    isCalendarVertical = beginStructure.decodeSerializableElement(descriptor, 5, serializers[5], isCalendarVertical) as ValueWrapper<Boolean>?
                    bitMask = bitMask or 32
                }
                6 -> {
                    showAllMiddleName = beginStructure.decodeSerializableElement(descriptor, 6, serializers[6], showAllMiddleName) as ValueWrapper<Boolean>?
                    bitMask = bitMask or 64
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // endStructure has to close the structure after DECODE_DONE and before the result is
        // built.
        beginStructure.endStructure(descriptor)
        // Fields missing from the input are still null here; the bit mask lets the constructor see
        // which ones were never decoded, and none may be missing.
        if (bitMask != 127) throw SerializationException("Fields are missing in ${descriptor.serialName}: $bitMask of 127")
        // Passing the mask check means the loop assigned every one of the seven variables.
        return MilaRia(tz!!, autoTranslate!!, langUi!!, domain!!, shell!!, isCalendarVertical!!, showAllMiddleName!!)
    }

    override fun serialize(encoder: Encoder, value: MilaRia) {
        val descriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        // Casting to KSerializer<Any?> lets one array take each property value, whatever the
        // field's type.
        val serializers = MilaRia.serializers as Array<KSerializer<Any?>>
        // All seven fields are always written, in descriptor index order.
        beginStructure.encodeSerializableElement(descriptor, 0, serializers[0], value.tz)
        beginStructure.encodeSerializableElement(descriptor, 1, serializers[1], value.autoTranslate)
        beginStructure.encodeSerializableElement(descriptor, 2, serializers[2], value.langUi)
        beginStructure.encodeSerializableElement(descriptor, 3, serializers[3], value.domain)
        beginStructure.encodeSerializableElement(descriptor, 4, serializers[4], value.shell)
        beginStructure.encodeSerializableElement(descriptor, 5, serializers[5], value.isCalendarVertical)
        beginStructure.encodeSerializableElement(descriptor, 6, serializers[6], value.showAllMiddleName)
        beginStructure.endStructure(descriptor)
    }

    /**
     * MilaRia has no type parameters, so there are no type-argument serializers to return.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
