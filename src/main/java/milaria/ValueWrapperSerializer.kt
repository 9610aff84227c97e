package milaria

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class ValueWrapperSerializer<T>(val typeSerial0: KSerializer<T>) : GeneratedSerializer<ValueWrapper<T>> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.changeStaffTimeZone.ValueWrapper", this, 1).apply {
        addElement("value", false)
    }
    /**
     * Reports the serializer of T as the type argument.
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
        // bit0, not null-ness, records whether the element was read, because a decoded value may
        // itself be null.
        var local_value:T? = null
        var bit0 = false
        loop@while (true) {
            when (val read = input.decodeElementIndex(descriptor)) {
                0 -> {
                    local_value = input.decodeSerializableElement(descriptor, 0, typeSerial0, local_value)
                    bit0 = true
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(read)
            }
        }
        input.endStructure(descriptor)
        // the only element is required, its value may be null
        if (!bit0) throwMissingFieldException(0, 1, descriptor)
        // Unchecked cast. bit0 ensures the value was read, so the null start value is returned
        // only when null itself was decoded.
        @Suppress("UNCHECKED_CAST")
        return ValueWrapper(value = local_value as T)
    }
}
