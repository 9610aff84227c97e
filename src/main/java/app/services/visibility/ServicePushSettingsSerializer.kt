/*
 * Encodes and decodes ServiceChannel as a two-element structure: a string tag and a list of
 * ServiceEntry values. The list serializer comes from ServiceChannel.childSerializers, so
 * serialize, deserialize and childSerializers share one instance. That instance hands each entry
 * to ServicePushSettingsEventSerializer. Decoded values and a presence mask go to ServiceChannel's
 * checking constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.services.visibility

import kotlinx.serialization.encoding.Decoder as ValueCursor
import kotlinx.serialization.encoding.Encoder as ValueEditor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer as Serializer
import kotlinx.serialization.UnknownFieldException

internal object ServicePushSettingsSerializer : GeneratedSerializer<ServiceChannel> {
    /**
     * Slot 1 of the companion array is force-unwrapped, so this throws if that slot is ever null.
     */
    override fun childSerializers(): Array<Serializer<*>> = ServiceChannel.childSerializers.let {
        arrayOf(
            StringSerializer, it[1]!!)
    }

    override fun typeParametersSerializers(): Array<Serializer<*>> = emptyArray()

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.yandex.team.app.clean.features.services.data.dto.ServicePushSettings",
        this, 2
    ).apply {
        addElement("tag", false)
        addElement("events", false)
    }

    override fun serialize(encoder: ValueEditor, value: ServiceChannel) {
        var output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.tag)
        output.encodeSerializableElement(descriptor, 1, ServiceChannel.childSerializers[1] as Serializer<List<ServiceEntry>>, value.events)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: ValueCursor): ServiceChannel {
        var input = decoder.beginStructure(descriptor)
        var tag: String? = null
        var events: List<ServiceEntry>? = null
        var flags0 = 0
        var aflags0 = true
        while (aflags0) when (val index = input.decodeElementIndex(descriptor)) {
            -1 -> aflags0 = false
            0 -> {
                tag = input.decodeStringElement(descriptor, 0); flags0 = flags0 or 1
            }

            1 -> {
                // The list decoded so far is passed as the previous value, so a format that meets
                // events twice can merge into it rather than start over.
                events = input.decodeSerializableElement(
                    descriptor, 1, ServiceChannel.childSerializers[1] as Serializer<List<ServiceEntry>>,
                    events
                ); flags0 = flags0 or 2
            }

            else -> throw UnknownFieldException(index)
        }
        input.endStructure(descriptor)
        // flags0 is 3 only when both elements appeared. Any lower value makes the constructor
        // throw MissingFieldException.
        return ServiceChannel(flags0, tag, events)
    }
}
