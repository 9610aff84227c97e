// Mirrors the serialization plugin's output, which relies on library internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Holds one required widget map. It is built only through the masked constructor, which
 * WidgetsResponseSerializer calls after decoding.
 */
@Serializable(with = WidgetsResponseSerializer::class)
class WidgetsResponse {
    val widgets: Map<WidgetInfoId, WidgetInfo>

    /**
     * Here seen comes second. Seen 0 means widgets was never read, so the constructor throws and
     * names it. Seen 1 lets the !! pass.
     */
    constructor(widgets: Map<WidgetInfoId, WidgetInfo>?, seen: Int) {
        // seen is the bitmask of decoded fields; "widgets" is required
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, WidgetsResponseSerializer.descriptor)
        }
        this.widgets = widgets!!
    }

    companion object {
        /**
         * Shared with WidgetsResponseSerializer for both directions. The single entry serializes
         * the widgets map.
         */
        @JvmField
        val typeSerializers: Array<KSerializer<*>?> = arrayOf(MapSerializer(WidgetInfoIdSerializer,  WidgetInfoSerializer))
    }

    /**
     * Equality and hash code depend only on the widgets map, so two responses with equal maps are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WidgetsResponse) return false
        if (widgets != other.widgets) return false
        return true
    }

    override fun hashCode(): Int {
        return widgets.hashCode()
    }

    override fun toString(): String {
        return "WidgetsResponse(widgets=$widgets)"
    }
}
