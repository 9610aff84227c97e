@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

@OptIn(InternalSerializationApi::class)
internal object WidgetInfoIdSerializer : GeneratedSerializer<WidgetInfoId> {
  override val descriptor: SerialDescriptor
  init {
    // The inline descriptor makes WidgetInfoId encode as its single string value. In JSON, for example,
    // WidgetInfoId("a") becomes "a" rather than {"value":"a"}.
    val inlineClassDescriptor = InlineClassDescriptor("ru.yandex.team.app.shared.layout.manager.data.WidgetInfo.Id", this)
    inlineClassDescriptor.addElement("value", isOptional = false)
    descriptor = inlineClassDescriptor
  }
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf<KSerializer<*>>(String.serializer())
  }
  override fun deserialize(decoder: Decoder): WidgetInfoId {
    // This reads the bare string written by serialize and wraps it back in WidgetInfoId.
    val str = decoder.decodeInline(descriptor)
    val it = str.decodeString()
    return WidgetInfoId(it)
  }
  override fun serialize(encoder: Encoder, value: WidgetInfoId) {
    val it = value.value
    val encoder = encoder.encodeInline(descriptor)
    // Because of the safe call, nothing is written if encodeInline returns null.
    encoder?.encodeString(it)
  }
  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return super.typeParametersSerializers()
  }
}
