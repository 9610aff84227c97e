/*
 * Turns a MilaRiaOther into a structure holding a required settings_other list of MilaRia, and
 * back, with the list serializer taken from MilaRiaOther.serializers[0]. deserialize reads element
 * indices until -1, keeps the last list seen, and throws on an unknown index or a missing key.
 * serialize always writes the single element at index 0. It has the same shape as
 * MilaRiaOtherRequestSerializer, except that its items are wrapped settings.
 */
package milaria

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class MilaRiaOtherSerializer : GeneratedSerializer<MilaRiaOther> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ru.yandex.team.app.shared.features.changeStaffTimeZone.MilaRiaOther") {
        // The index of this element, 0, must match the position of the list serializer in
        // MilaRiaOther.serializers.
        element("settings_other", MilaRiaOther.serializers[0].descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>()
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(MilaRiaOther.serializers[0])
    override fun deserialize(decoder: Decoder): MilaRiaOther {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val childSerializers = MilaRiaOther.serializers
        var local_settingsOther:List<MilaRia>? = null
        var bit0 = false
        loop@while (true) {
            when (val read = input.decodeElementIndex(descriptor)) {
                0 -> {
                    // On a repeated key, the later list replaces the earlier one.
                    local_settingsOther = input.decodeSerializableElement(descriptor, 0, childSerializers[0], local_settingsOther)
                    bit0 = true
                }
                -1 -> break@loop
                else -> throw SerializationException("An unknown field for index $read")
            }
        }
        input.endStructure(descriptor)
        // the only element is required
        if (!bit0) throw SerializationException("Fields are missing in ${descriptor.serialName}: ${0} of ${1}")
        // bit0 proves that local_settingsOther was assigned, so the !! holds.
        return MilaRiaOther(settingsOther = local_settingsOther!!)
    }
    override fun serialize(encoder: Encoder, value: MilaRiaOther) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, MilaRiaOther.serializers[0], value.settingsOther)
        output.endStructure(descriptor)
    }
}
