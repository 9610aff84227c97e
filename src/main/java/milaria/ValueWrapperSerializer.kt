/*
 * Encodes a ValueWrapper<T> as a one-element structure keyed value and hands the inner value to
 * typeSerial0. Each instance serves one T; MilaRia.serializers obtains string and boolean
 * variants. deserialize reads indices until -1, throws on any other index or when the value key is
 * absent, and then casts the decoded result to T.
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
class ValueWrapperSerializer<T>(val typeSerial0: KSerializer<T>) : GeneratedSerializer<ValueWrapper<T>> {
    /**
     * The serial name stays the same for every T, so only the descriptor of the value element
     * tells a String wrapper from a Boolean one.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ru.yandex.team.app.shared.features.changeStaffTimeZone.ValueWrapper") {
        element("value", typeSerial0.descriptor)
    }
    /**
     * Exposes typeSerial0 as the serializer of the type parameter, the same one used for the value
     * element.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial0)
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(typeSerial0)
    override fun serialize(encoder: Encoder, value: ValueWrapper<T>) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, typeSerial0, value.value)
        output.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): ValueWrapper<T> {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var local_value:T? = null
        var bit0 = false
        loop@while (true) {
            when (val read = input.decodeElementIndex(descriptor)) {
                0 -> {
                    // A repeated value key replaces the earlier result.
                    local_value = input.decodeSerializableElement(descriptor, 0, typeSerial0, local_value)
                    bit0 = true
                }
                -1 -> break@loop
                else -> throw SerializationException("An unknown field for index $read")
            }
        }
        input.endStructure(descriptor)
        // the only element is required, its value may be null
        if (!bit0) throw SerializationException("Fields are missing in ${descriptor.serialName}: ${0} of ${1}")
        // The cast is unchecked: whatever typeSerial0 returned becomes the wrapped value without a
        // runtime type test.
        @Suppress("UNCHECKED_CAST")
        return ValueWrapper(value = local_value as T)
    }
}
