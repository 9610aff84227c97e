@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The header icon button's counter badge: one required Int, value. Its serial name is the type
 * tag in the badge's sealed serializer (beside "dot"); "counter" is inferred from that pairing.
 */
@OptIn(InternalSerializationApi::class)
object CounterBadgeSerializer : GeneratedSerializer<CounterBadge> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("counter", this, 1).apply { addElement("value", false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): CounterBadge {
        val reader = decoder.beginStructure(descriptor)
        var seen0 = 0
        var value = 0
        while (true) {
            when (val index = reader.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { value = reader.decodeIntElement(descriptor, 0); seen0 = seen0 or 1 }
                else -> throw UnknownFieldException(index)
            }
        }
        reader.endStructure(descriptor)
        return CounterBadge(seen0, value)
    }

    override fun serialize(encoder: Encoder, value: CounterBadge) {
        val writer = encoder.beginStructure(descriptor)
        writer.encodeIntElement(descriptor, 0, value.value)
        writer.endStructure(descriptor)
    }
}

/** The badge's sealed serializer (SheetMarker's lazy one), for Kotlin properties of that type. */
@Suppress("UNCHECKED_CAST")
object SheetMarkerSerializer : KSerializer<SheetMarker> by (SheetMarker.Companion.serializer() as KSerializer<SheetMarker>)
