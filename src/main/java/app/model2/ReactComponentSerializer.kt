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
 * Writes a ReactComponent as its bare string. The descriptor is inline, so a format such as JSON
 * emits only the text and not an object with a value key.
 */
@OptIn(InternalSerializationApi::class)
object ReactComponentSerializer : GeneratedSerializer<ReactComponent> {
    override val descriptor: SerialDescriptor
    /**
     * Runs once, when the object is first used. The single element, value, is index 0 and must
     * line up with the one entry in childSerializers.
     */
    init {
        val tmp0_serialDesc = InlineClassDescriptor("ru.yandex.team.app.shared.layout.manager.data.WidgetInfo.Template.ReactComponent", this)
        tmp0_serialDesc.addElement("value", false)
        descriptor = tmp0_serialDesc
    }
    override fun deserialize(decoder: Decoder): ReactComponent {
        // decodeInline returns a decoder for the wrapped value. Exactly one string is read from
        // it, which is the reverse of serialize.
        val local_tmp0_obj = decoder.decodeInline(descriptor)
        val local_str = local_tmp0_obj.decodeString()
        return ReactComponent(local_str)
    }
    override fun serialize(encoder: Encoder, obj: ReactComponent) {
        val local_str = obj.value
        val local_tmp0_obj = encoder.encodeInline(descriptor)
        if (local_tmp0_obj != null) {
            local_tmp0_obj.encodeString(local_str)
        }
    }
    /**
     * Gives the serializer for element 0. The descriptor takes its element type from here, so this
     * must stay a string serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)}
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()}
}
