package app.services.visibility

import app.rendering.values.ValueCursor
import app.rendering.values.ValueEditor
import internal.serializers.GeneratedSerializer
import internal.serializers.PluginGeneratedSerialDescriptor
import internal.serializers.StringSerializer
import serial.descriptor.SerialDescriptor
import serialization.Serializer
import serialization.UnknownFieldException

internal object ServicePushSettingsSerializer : GeneratedSerializer<ServiceChannel> {
    /**
     * Index 1 reuses ServiceChannel.childSerializers, so events are encoded and decoded with one
     * list serializer.
     */
    override fun childSerializers(): Array<Serializer<*>?> = ServiceChannel.childSerializers.let {
        arrayOf(
            StringSerializer, it[1])
    }

    override fun typeParametersSerializers(): Array<Serializer<*>> = emptyArray()

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.yandex.team.app.clean.features.services.data.dto.ServicePushSettings",
        this, 2
    ).apply {
        // Both elements are required, so a missing one fails in ServiceChannel's constructor.
        addElement("tag", false)
        addElement("events", false)
    }

    override fun serialize(encoder: ValueEditor, value: ServiceChannel) {
        var output = encoder.openWriter(descriptor)
        output.writeString(descriptor, 0, value.tag)
        output.writeObjectOrDefault(descriptor, 1, ServiceChannel.childSerializers[1], value.events)
        output.writeStart(descriptor)
    }

    override fun deserialize(decoder: ValueCursor): ServiceChannel {
        var input = decoder.getSubReader(descriptor)
        var tag: String? = null
        var events: List<ServiceEntry>? = null
        // Bit 1 marks tag and bit 2 marks events. Both must be set, giving flags0 == 3.
        var flags0 = 0
        var aflags0 = true
        // -1 ends the element loop; any index other than 0 or 1 throws.
        while (aflags0) when (val index = input.readTag(descriptor)) {
            -1 -> aflags0 = false
            0 -> {
                tag = input.readString(descriptor, 0); flags0 = flags0 or 1
            }

            1 -> {
                events = input.readObject(
                    descriptor, 1, ServiceChannel.childSerializers[1],
                    events
                ); flags0 = flags0 or 2
            }

            else -> throw UnknownFieldException(index)
        }
        input.skipValue(descriptor)
        return ServiceChannel(flags0, tag, events)
    }
}
