/*
 * Holds a push-settings group: a tag plus a list of ServiceEntry events, read and written by
 * ServicePushSettingsSerializer. The file-level suppressions and opt-in allow calls into
 * kotlinx.serialization internals such as throwMissingFieldException and ArrayListSerializer. The
 * secondary constructor receives the serializer's presence mask. The companion array supplies the
 * list serializer that the serializer reuses for element 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.services.visibility

import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.Serializable as SerializeWith
import kotlinx.serialization.KSerializer as Serializer

/**
 * The mask check uses 3, so both tag and events are required. For example, seen0 = 1 (tag only)
 * gives 1 ≠ 3, and the constructor throws before either cast runs.
 */
@SerializeWith(ServicePushSettingsSerializer::class)
data class ServiceChannel(
    val tag: String,
    val events: List<ServiceEntry>,
) {
    // Deserialization constructor: seen0 has one bit per decoded element
    internal constructor(seen0: Int, tag: String?, events: List<ServiceEntry>?) : this(
        tag.also { if (3 != (seen0 and 3)) throwMissingFieldException(seen0, 3, ServicePushSettingsSerializer.descriptor) } as String,
        events as List<ServiceEntry>,
    )

    override fun toString(): String = "ServicePushSettings(tag=$tag, events=$events)"

    companion object {
        /**
         * Slot 0 is null because the serializer writes tag with StringSerializer directly. Slot 1
         * is the list serializer that serialize, deserialize and childSerializers all read, so it
         * must stay non-null.
         */
        val childSerializers: Array<Serializer<*>?> = arrayOf(
            null,
            ArrayListSerializer(ServicePushSettingsEventSerializer)
        )
    }
}
