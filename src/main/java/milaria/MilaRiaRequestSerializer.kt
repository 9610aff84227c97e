/*
 * Writes a MilaRiaRequest as a seven-element structure with snake_case keys and reads it back.
 * Element index order in the descriptor, in childSerializers, in the serialize calls and in the
 * deserialize branches must all agree with the constructor order. deserialize records each index
 * it sees in a bitmask and accepts the object only when all seven bits are set. The companion
 * instance is reused by MilaRiaOtherRequest for its list items.
 */
package milaria

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class MilaRiaRequestSerializer : GeneratedSerializer<MilaRiaRequest> {
    /**
     * Index 0 is tz, up to index 6, which is show_all_middle_name; these snake_case keys are the
     * wire names, while the Kotlin properties are camelCase.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ru.yandex.team.app.shared.features.changeStaffTimeZone.MilaRiaRequest") {
        element("tz", String.serializer().descriptor)
        element("auto_translate", Boolean.serializer().descriptor)
        element("lang_ui", String.serializer().descriptor)
        element("domain", String.serializer().descriptor)
        element("shell", String.serializer().descriptor)
        element("is_calendar_vertical", Boolean.serializer().descriptor)
        element("show_all_middle_name", Boolean.serializer().descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>()
    /**
     * Lists the same types in the same index order as the descriptor: string at 0, 2, 3 and 4, and
     * boolean at 1, 5 and 6.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer(), Boolean.serializer(),
    String.serializer(), String.serializer(), String.serializer(), Boolean.serializer(), Boolean.serializer())
    override fun serialize(encoder: Encoder, value: MilaRiaRequest) {
        // Every field is non-nullable and written unconditionally, in index order, so a decoded
        // copy always carries all seven keys.
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.tz)
        output.encodeBooleanElement(descriptor, 1, value.autoTranslate)
        output.encodeStringElement(descriptor, 2, value.langUi)
        output.encodeStringElement(descriptor, 3, value.domain)
        output.encodeStringElement(descriptor, 4, value.shell)
        output.encodeBooleanElement(descriptor, 5, value.isCalendarVertical)
        output.encodeBooleanElement(descriptor, 6, value.showAllMiddleName)
        output.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): MilaRiaRequest {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // Bit i is set when index i is read, so reading every field gives 0x7f, which is 127, the
        // seven low bits.
        var seen = 0
        var local_tz:String? = null
        var local_autoTranslate:Boolean? = null
        var local_langUi:String? = null
        var local_domain:String? = null
        var local_shell:String? = null
        var local_isCalendarVertical:Boolean? = null
        var local_showAllMiddleName:Boolean? = null
        loop@while (true) {
            when (val read = input.decodeElementIndex(descriptor)) {
                // A repeated key overwrites the earlier value and sets a bit that is already set,
                // so duplicates neither count twice nor fail.
                0 -> { local_tz = input.decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                1 -> { local_autoTranslate = input.decodeBooleanElement(descriptor, 1); seen = seen or 0x2 }
                2 -> { local_langUi = input.decodeStringElement(descriptor, 2); seen = seen or 0x4 }
                3 -> { local_domain = input.decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                4 -> { local_shell = input.decodeStringElement(descriptor, 4); seen = seen or 0x10 }
                5 -> { local_isCalendarVertical = input.decodeBooleanElement(descriptor, 5); seen = seen or 0x20 }
                6 -> { local_showAllMiddleName = input.decodeBooleanElement(descriptor, 6); seen = seen or 0x40 }
                -1 -> break@loop
                else -> throw SerializationException("An unknown field for index $read")
            }
        }
        // The structure is closed before the completeness check. For example, input without domain
        // (bit 0x8) leaves seen at 0x77, which is 119, and the message reads 119 of 127.
        input.endStructure(descriptor)
        // all seven elements are required
        if (seen != 0x7f) throw SerializationException("Fields are missing in ${descriptor.serialName}: ${seen} of ${0x7f}")
        // After the mask check each local is known to be assigned, so none of these !! can throw.
        return MilaRiaRequest(tz = local_tz!!, autoTranslate = local_autoTranslate!!,
                langUi = local_langUi!!, domain = local_domain!!, shell = local_shell!!,
                isCalendarVertical = local_isCalendarVertical!!, showAllMiddleName = local_showAllMiddleName!!)
    }
    /**
     * Sharing one instance is possible because serialize and deserialize keep their progress in
     * locals only.
     */
    companion object {
        /**
         * Single shared instance used by MilaRiaOtherRequest for its list items. The
         * serializer keeps no state besides its descriptor.
         */
        val instance = MilaRiaRequestSerializer()
    }
}
