// The plugin's descriptor and builtin serializers are internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps a single-element structure, whose key is legs, onto ListWrapper.entries. The list
 * serializer comes from ListWrapper.childSerializers[0], and all three methods here read that same
 * slot.
 */
public object ListWrapperSerializer : GeneratedSerializer<ListWrapper> {
    override val descriptor: SerialDescriptor

    init {
        // The one element is registered as non-optional, so its index is 0.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.trip.data.api.TripFlightApi", this, 1)
        pluginGeneratedSerialDescriptor.addElement("legs", false)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Reads elements until -1, then builds ListWrapper from the mask and the possibly-null list.
     */
    override fun deserialize(decoder: Decoder): ListWrapper {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // The element serializer is looked up on ListWrapper instead of being built here, so
        // decoding and encoding share one instance.
        val serializers = ListWrapper.childSerializers
        var entries: List<*>? = null
        var seen = 0
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    return composite.endStructure(descriptor).let {
                        ListWrapper(seen, entries)
                    }
                }
                0 -> {
                    // The decoded value is cast to List<*> because the shared serializer is typed
                    // with a wildcard. Only one element exists, so the mask is simply set to 1
                    // rather than combined.
                    entries = composite.decodeSerializableElement(descriptor, 0, serializers[0], entries) as List<*>?
                    seen = 1
                }
                else -> {
                    // Any index other than -1 or 0 aborts with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
    }

    /**
     * Returns the same list serializer that deserialize and serialize use, so the child list
     * agrees with the element actually read.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(ListWrapper.childSerializers[0])
    }

    override fun serialize(encoder: Encoder, value: ListWrapper) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // The cast to KSerializer<Any?> lets the wildcard-typed serializer accept value.entries.
        // The list is always written, even when it is empty.
        composite.encodeSerializableElement(descriptor, 0, ListWrapper.childSerializers[0] as KSerializer<Any?>, value.entries)
        composite.endStructure(descriptor)
    }
}
