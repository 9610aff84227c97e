/*
 * Wraps the list of important contacts for the widget and is serialized by DataSerializer. Its
 * internal constructor receives the decoder's bit mask and rejects input in which the items
 * element was never read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.search2

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ImportantContactsWidgetDataVO(val items: List<ImportantContactsWidgetDataItemVO>) {
    // Used by the serializer; the items field must have been read
    internal constructor(seen: Int, items: List<ImportantContactsWidgetDataItemVO>?) : this(
        items.also {
            // Bit 1 is the only bit checked; for example, seen 0 gives 0 and 1 = 0, so the
            // missing-field exception is thrown before items!! can fail.
            if (1 != (seen and 1)) throwMissingFieldException(seen, 1, DataSerializer.descriptor)
        }!!
    )

    companion object {
        @JvmField
        val serializers = arrayOf<KSerializer<*>>(kotlinx.serialization.internal.ArrayListSerializer(ItemSerializer))
    }
}
