// Mirrors the serialization plugin's output, which relies on library internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Pairs a widget map with an expiry instant. WidgetInfoCacheSerializer builds it through the
 * masked constructor and writes both fields.
 */
@Serializable(with = WidgetInfoCacheSerializer::class)
class WidgetInfoCache {
    val widgets: Map<WidgetInfoId, WidgetInfo>
    val expiresAt: Instant

    /**
     * This constructor is used when decoding. In seen, bit 1 stands for widgets and bit 2 for
     * expiresAt. Seen 1 throws and names expiresAt. Seen 3 passes, and the !! checks then hold.
     */
    constructor(seen: Int, widgets: Map<WidgetInfoId, WidgetInfo>?, expiresAt: Instant?) {
        // seen is the bitmask of decoded fields; both are required
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, WidgetInfoCacheSerializer.descriptor)
        }
        this.widgets = widgets!!
        this.expiresAt = expiresAt!!
    }

    constructor(widgets: Map<WidgetInfoId, WidgetInfo>, expiresAt: Instant) {
        this.widgets = widgets
        this.expiresAt = expiresAt
    }

    companion object {
        /**
         * Index 0 holds the map serializer shared with WidgetInfoCacheSerializer. Index 1 is null
         * because expiresAt always uses a fixed Instant serializer.
         */
        @JvmField
        val typeSerializers: Array<KSerializer<*>?> = arrayOf(MapSerializer(WidgetInfoIdSerializer,  WidgetInfoSerializer), null)
    }
}
