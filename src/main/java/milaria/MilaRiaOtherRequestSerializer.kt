/*
 * Turns a MilaRiaOtherRequest into a structure with one element, settings_other, and back, with
 * list items handled by MilaRiaRequestSerializer.instance through
 * MilaRiaOtherRequest.serializers[0]. serialize writes that element at index 0. deserialize reads
 * indices until -1, throws on any other index, and fails if index 0 never appeared. The
 * descriptor, childSerializers and both methods all read the same companion array, so its order
 * fixes the element index.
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
class MilaRiaOtherRequestSerializer : GeneratedSerializer<MilaRiaOtherRequest> {
    /**
     * Same shape as MilaRiaOther: one required settings_other list, but its items are
     * MilaRiaRequest with plain values instead of wrappers.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ru.yandex.team.app.shared.features.changeStaffTimeZone.MilaRiaOtherRequest") {
        // settings_other is the key on the wire, so renaming it changes the encoded format and
        // breaks reading earlier data.
        element("settings_other", MilaRiaOtherRequest.serializers[0].descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>()
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(MilaRiaOtherRequest.serializers[0])

    override fun serialize(encoder: Encoder, value: MilaRiaOtherRequest) {
        val output = encoder.beginStructure(descriptor)
        // The list is always written, including when it is empty, so the decoded side finds the
        // required key.
        output.encodeSerializableElement(descriptor, 0, MilaRiaOtherRequest.serializers[0], value.settingsOther)
        output.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): MilaRiaOtherRequest {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val childSerializers = MilaRiaOtherRequest.serializers
        var local_settingsOther:List<MilaRiaRequest>? = null
        var bit0 = false
        loop@while (true) {
            when (val read = input.decodeElementIndex(descriptor)) {
                0 -> {
                    // A repeated key runs this branch again and keeps the last decoded list; bit0
                    // stays true.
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
        // The !! cannot fail here, because bit0 is set only right after local_settingsOther is
        // assigned a non-null list.
        return MilaRiaOtherRequest(settingsOther = local_settingsOther!!)
    }
}
