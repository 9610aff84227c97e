/*
 * Encodes and decodes ServiceEntry as a structure of three strings. The descriptor fixes element
 * indices 0–2, and serialize writes them in that order. deserialize maps each index back to a
 * local variable and records a presence bit for it. The values and the collected mask then go to
 * ServiceEntry's checking constructor, which throws if any element never appeared.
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

internal object ServicePushSettingsEventSerializer : GeneratedSerializer<ServiceEntry> {
    override fun childSerializers(): Array<Serializer<*>> = arrayOf(
        StringSerializer, StringSerializer, StringSerializer)

    override fun typeParametersSerializers(): Array<Serializer<*>> = emptyArray()

    /**
     * The order of addElement calls defines the indices used in serialize and deserialize. All
     * three elements are marked non-optional, which matches the mask 7 checked by ServiceEntry.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.yandex.team.app.clean.features.services.data.dto.ServicePushSettingsEvent",
        this, 3
    ).apply {
        addElement("key", false)
        addElement("settingsTitleRu", false)
        addElement("settingsTitleEn", false)
    }

    override fun serialize(encoder: ValueEditor, value: ServiceEntry) {
        var output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.key)
        output.encodeStringElement(descriptor, 1, value.settingsTitleRu)
        output.encodeStringElement(descriptor, 2, value.settingsTitleEn)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: ValueCursor): ServiceEntry {
        var input = decoder.beginStructure(descriptor)
        var key: String? = null
        var settingsTitleRu: String? = null
        var settingsTitleEn: String? = null
        var flags0 = 0
        var aflags0 = true
        // decodeElementIndex returns -1 once the structure is exhausted. A repeated index simply
        // overwrites the earlier value and sets the same bit again. Any index outside 0–2 throws
        // UnknownFieldException.
        while (aflags0) when (val index = input.decodeElementIndex(descriptor)) {
            -1 -> aflags0 = false
            0 -> {
                key = input.decodeStringElement(descriptor, 0); flags0 = flags0 or 1
            }

            1 -> {
                settingsTitleRu = input.decodeStringElement(descriptor, 1); flags0 = flags0 or 2
            }

            2 -> {
                settingsTitleEn = input.decodeStringElement(descriptor, 2); flags0 = flags0 or 4
            }

            else -> throw UnknownFieldException(index)
        }
        input.endStructure(descriptor)
        // The key comes before the mask here, matching the parameter order of ServiceEntry's
        // internal constructor. If all three elements appeared, flags0 is 7.
        return ServiceEntry(key, flags0, settingsTitleRu, settingsTitleEn)
    }
}
