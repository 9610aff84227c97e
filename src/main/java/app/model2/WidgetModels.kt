@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

/** A dashboard widget's id as the widgets list keys it (a bare string on the wire). */
@Serializable(with = WidgetInfoIdSerializer::class)
data class WidgetInfoId(val value: String)

/** A dashboard widget: its id and how it is drawn and refreshed. */
@Serializable(with = WidgetInfoSerializer::class)
class WidgetInfo {
    val id: String
    val template: WidgetTemplate

    constructor(id: String, template: WidgetTemplate) {
        this.id = id
        this.template = template
    }

    /** Decode path: bit 1 is id, bit 2 template; both are required. */
    constructor(seen: Int, id: String?, template: WidgetTemplate?) {
        if (3 != (seen and 3)) throwMissingFieldException(seen, 3, WidgetInfoSerializer.descriptor)
        this.id = id!!
        this.template = template!!
    }

    override fun equals(other: Any?) = other is WidgetInfo && id == other.id && template == other.template
    override fun hashCode() = 31 * id.hashCode() + template.hashCode()
}

/** The component that draws a widget, how many minutes its data stays fresh, and whether it refreshes when the day changes. */
@Serializable(with = WidgetTemplateSerializer::class)
class WidgetTemplate {
    val reactComponent: String
    val handleIsRefreshDayChange: Boolean
    val handleRefreshTimeoutMinutes: Int

    constructor(reactComponent: String, handleIsRefreshDayChange: Boolean, handleRefreshTimeoutMinutes: Int) {
        this.reactComponent = reactComponent
        this.handleIsRefreshDayChange = handleIsRefreshDayChange
        this.handleRefreshTimeoutMinutes = handleRefreshTimeoutMinutes
    }

    /** Decode path: bits 1, 2 and 4 are reactComponent, the timeout and the day-change flag; all required. */
    constructor(seen: Int, reactComponent: String?, handleIsRefreshDayChange: Boolean, handleRefreshTimeoutMinutes: Int) {
        if (7 != (seen and 7)) throwMissingFieldException(seen, 7, WidgetTemplateSerializer.descriptor)
        this.reactComponent = reactComponent!!
        this.handleIsRefreshDayChange = handleIsRefreshDayChange
        this.handleRefreshTimeoutMinutes = handleRefreshTimeoutMinutes
    }

    override fun equals(other: Any?) = other is WidgetTemplate && reactComponent == other.reactComponent &&
        handleIsRefreshDayChange == other.handleIsRefreshDayChange && handleRefreshTimeoutMinutes == other.handleRefreshTimeoutMinutes
    override fun hashCode() = (reactComponent.hashCode() * 31 + handleRefreshTimeoutMinutes) * 31 + handleIsRefreshDayChange.hashCode()
}

/** One widget's data: the status the dashboard answered for it and its content as JSON text. */
@Serializable(with = WidgetsDataItemSerializer::class)
class WidgetData {
    val status: Int
    val content: String

    constructor(status: Int, content: String) {
        this.status = status
        this.content = content
    }

    /** Decode path: bit 1 is status, bit 2 content; both required. */
    constructor(seen: Int, status: Int, content: String?) {
        if (3 != (seen and 3)) throwMissingFieldException(seen, 3, WidgetsDataItemSerializer.descriptor)
        this.status = status
        this.content = content!!
    }
}

/** The dashboard's data answer: each asked widget's data by id. */
@Serializable(with = WidgetsDataResponseSerializer::class)
class WidgetsDataResponse {
    val handlesData: Map<WidgetId, WidgetData>

    /** Decode path: bit 1 means "handlesData" was read; it is required. */
    constructor(handlesData: Map<WidgetId, WidgetData>?, seen: Int) {
        if (1 != (seen and 1)) throwMissingFieldException(seen, 1, WidgetsDataResponseSerializer.descriptor)
        this.handlesData = handlesData!!
    }

    companion object {
        @JvmField
        val entrySerializers: Array<KSerializer<*>?> = arrayOf(MapSerializer(WidgetIdKeySerializer, WidgetsDataItemSerializer))
    }
}

/** The data answer keys its widgets by their id string. */
object WidgetIdKeySerializer : KSerializer<WidgetId> {
    override val descriptor = PrimitiveSerialDescriptor("app.model2.WidgetId", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder) = WidgetId(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: WidgetId) = encoder.encodeString(value.value)
}
