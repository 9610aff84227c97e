// Mirrors the serialization plugin's output, which relies on library internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Writes WidgetsDataContent as its bare string through an inline descriptor, so the enclosing
 * field carries just the text and not a nested object.
 */
@OptIn(InternalSerializationApi::class)
object WidgetsDataContentSerializer : GeneratedSerializer<WidgetsDataContent> {
    override val descriptor: SerialDescriptor
    /**
     * The single element, value, is index 0 and matches the one StringSerializer in
     * childSerializers.
     */
    init {
        val tmp0_serialDesc = InlineClassDescriptor("ru.yandex.team.app.shared.layout.manager.data.WidgetsDataResponse.Item.Content", this)
        tmp0_serialDesc.addElement("value", false)
        descriptor = tmp0_serialDesc
    }
    override fun deserialize(decoder: Decoder): WidgetsDataContent {
        // Reads exactly one string through the inline decoder, which is the reverse of serialize.
        val local_tmp0_obj = decoder.decodeInline(descriptor)
        val local_str = local_tmp0_obj.decodeString()
        return WidgetsDataContent(local_str)
    }
    override fun serialize(encoder: Encoder, obj: WidgetsDataContent) {
        val local_str = obj.value
        // The returned encoder writes the string directly, in place of the wrapper.
        val local_tmp0_obj = encoder.encodeInline(descriptor)
        if (local_tmp0_obj != null) {
            local_tmp0_obj.encodeString(local_str)
        }
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // Lists the element serializers in index order. The descriptor looks up element 0 here.
        return arrayOf(StringSerializer)}
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()}
}
