/*
 * Converts AppLogItem to and from a kotlinx.serialization format as a three-element structure: log
 * string, LogType, timestamp long, always written in that order. Decoding accepts elements in
 * whatever order the decoder reports them, sets a bit in a mask for each one it reads, and fails
 * unless all three arrived. Both directions take the LogType serializer from AppLogItem's
 * companion array, so that slot must be non-null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.metrica

import app.logs.LogType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object AppLogItemSerializer : GeneratedSerializer<AppLogItem> {
    /**
     * Each addElement call fixes an element's index by its order, so log is 0, type is 1 and
     * timestamp is 2; the false flag marks every element as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.analytics.AppLogItem", this, 3).apply {
            addElement("log", false)
            addElement("type", false)
            addElement("timestamp", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            AppLogItem.childSerializers[1]!!,
            LongSerializer
        )

    override fun deserialize(decoder: Decoder): AppLogItem {
        val ref = decoder.beginStructure(descriptor)
        val args = AppLogItem.childSerializers
        var log: String? = null
        var type: LogType? = null
        var timestamp = 0L
        // one bit per element that was read; all three elements are required
        var seenMask: Int = 0
        var reading = true
        while (reading) {
            // A result of -1 ends the structure; any index outside 0..2 throws instead of being
            // skipped.
            when (val res = ref.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> { log = ref.decodeStringElement(descriptor, 0); seenMask = seenMask or 0x1; }
                1 -> { type = ref.decodeSerializableElement(descriptor, 1, args[1] as KSerializer<LogType>, type); seenMask = seenMask or 0x2; }
                2 -> { timestamp = ref.decodeLongElement(descriptor, 2); seenMask = seenMask or 0x4; }
                else -> throw UnknownFieldException(res)
            }
        }
        ref.endStructure(descriptor)
        // For example, input without timestamp leaves the mask at 0x3, so 3 != 7 and the
        // missing-field error names the absent element.
        if (7 != (seenMask and 7)) throwMissingFieldException(seenMask, 7, descriptor)
        // The mask check above guarantees that log and type were assigned before these non-null
        // assertions.
        return AppLogItem(log!!, type!!, timestamp)
    }

    override fun serialize(encoder: Encoder, value: AppLogItem) {
        val ref = encoder.beginStructure(descriptor)
        ref.encodeStringElement(descriptor, 0, value.log)
        ref.encodeSerializableElement(descriptor, 1, AppLogItem.childSerializers[1] as KSerializer<LogType>, value.type)
        ref.encodeLongElement(descriptor, 2, value.timestamp)
        ref.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
