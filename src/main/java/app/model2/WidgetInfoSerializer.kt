/*
 * Converts WidgetInfo to and from a two-element structure of id and template. Decoding reads
 * elements in whatever order the decoder reports them, sets bit 1 for id and bit 2 for template,
 * and passes that mask with the unwrapped id to WidgetInfo's constructor. Encoding wraps the id in
 * WidgetInfoId again so it is written as a bare string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object WidgetInfoSerializer : GeneratedSerializer<WidgetInfo> {
  override val descriptor: SerialDescriptor
  init {
    // The order here fixes index 0 for id and index 1 for template, which deserialize, serialize
    // and childSerializers all rely on.
    val serialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.layout.manager.data.WidgetInfo", this, 2)
    serialDescriptor.addElement("id", isOptional = false)
    serialDescriptor.addElement("template", isOptional = false)
    descriptor = serialDescriptor
  }
  override fun childSerializers(): Array<KSerializer<*>> {
    val idSerializer = WidgetInfoIdSerializer
    return arrayOf<KSerializer<*>>(idSerializer, WidgetTemplateSerializer)
  }
  override fun deserialize(decoder: Decoder): WidgetInfo {
    var seen = 0
    var id: WidgetInfoId? = null
    var template: WidgetTemplate? = null
    val console = decoder.beginStructure(descriptor)
    var flag = true
    while (flag) {
      // An index of -1 ends the loop, and any index beyond 1 is rejected with
      // UnknownFieldException.
      val elementIndex = console.decodeElementIndex(descriptor)
      when (elementIndex) {
        -1 -> flag = false
        0 -> {
          // The id goes through the inline WidgetInfoId serializer, so it is stored as a bare string with no
          // nested object.
          id = console.decodeSerializableElement(descriptor, 0, WidgetInfoIdSerializer, id)
          seen = seen or 1
        }
        1 -> {
          val templateSerializer = WidgetTemplateSerializer
          template = console.decodeSerializableElement(descriptor, 1, templateSerializer, template)
          // With both fields read the mask is 3; a missing template leaves it at 1 and template
          // stays null.
          seen = seen or 2
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    console.endStructure(descriptor)
    // WidgetInfoId is unwrapped because WidgetInfo holds the raw value and not the WidgetInfoId wrapper.
    val idValue = id?.value
    return WidgetInfo(seen, idValue, template)
  }
  override fun serialize(encoder: Encoder, value: WidgetInfo) {
    val id = value.id
    val template = value.template
    val output = encoder.beginStructure(descriptor)
    val idSerializer = WidgetInfoIdSerializer
    // Wrapping the raw id lets WidgetInfoIdSerializer write it, which mirrors the unwrap in
    // deserialize.
    val boxedId = WidgetInfoId(id)
    output.encodeSerializableElement(descriptor, 0, idSerializer, boxedId)
    val templateSerializer = WidgetTemplateSerializer
    output.encodeSerializableElement(descriptor, 1, templateSerializer, template)
    output.endStructure(descriptor)
  }
  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return super.typeParametersSerializers()
  }
}
