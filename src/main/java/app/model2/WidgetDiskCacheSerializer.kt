/*
 * Converts WidgetDiskCache to and from a four-element structure: appVersion as a string, expiresAt
 * as an ISO-8601 instant, timeZone as a nullable time zone and content wrapped in
 * WidgetsDataContent. Decoding takes elements in whatever order the decoder reports them, records
 * each in a bit mask and hands the mask to WidgetDiskCache's checking constructor, while encoding
 * writes the elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import kotlinx.datetime.TimeZone
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.datetime.serializers.TimeZoneSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object WidgetDiskCacheSerializer : GeneratedSerializer<WidgetDiskCache> {
  override val descriptor: SerialDescriptor
  init {
    // Elements are added in the order of indices 0 to 3 that deserialize, serialize and
    // childSerializers all use, so changing the order in one place alone would send fields to the
    // wrong slot.
    val serialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.layout.manager.data.WidgetDiskCache", this, 4)
    serialDescriptor.addElement("appVersion", isOptional = false)
    serialDescriptor.addElement("expiresAt", isOptional = false)
    // timeZone is not optional, so it must appear in the input even when its value is null.
    serialDescriptor.addElement("timeZone", isOptional = false)
    serialDescriptor.addElement("content", isOptional = false)
    descriptor = serialDescriptor
  }
  override fun childSerializers(): Array<KSerializer<*>> {
    val baseTimeZoneSerializer = TimeZoneSerializer
    val timeZone_serializer = baseTimeZoneSerializer.nullable
    // The array order matches the descriptor indices, and the time zone serializer is made
    // nullable so a null timeZone is accepted.
    return arrayOf<KSerializer<*>>(String.serializer(), InstantIso8601Serializer, timeZone_serializer, WidgetsDataContentSerializer)
  }
  override fun deserialize(decoder: Decoder): WidgetDiskCache {
    var seen = 0
    var appVersion: String? = null
    var expiresAt: Instant? = null
    var timeZone: TimeZone? = null
    var content: WidgetsDataContent? = null
    val console = decoder.beginStructure(descriptor)
    var flag = true
    while (flag) {
      // The decoder returns the index of the next element present, or -1 at the end of the
      // structure, so fields are handled in whatever order the input lists them.
      val elementIndex = console.decodeElementIndex(descriptor)
      when (elementIndex) {
        -1 -> flag = false
        0 -> {
          appVersion = console.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          expiresAt = console.decodeSerializableElement(descriptor, 1, InstantIso8601Serializer, expiresAt)
          seen = seen or 2
        }
        2 -> {
          val timeZoneSerializer = TimeZoneSerializer
          timeZone = console.decodeNullableSerializableElement(descriptor, 2, timeZoneSerializer, timeZone)
          seen = seen or 4
        }
        3 -> {
          val contentSerializer = WidgetsDataContentSerializer
          content = console.decodeSerializableElement(descriptor, 3, contentSerializer, content)
          seen = seen or 8
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    console.endStructure(descriptor)
    // Content is unwrapped to its string; if content never appeared, null is passed on and the
    // constructor's mask check throws before that null is used.
    val contentValue = content?.value
    return WidgetDiskCache(seen, appVersion, expiresAt, timeZone, contentValue)
  }
  override fun serialize(encoder: Encoder, value: WidgetDiskCache) {
    val appVersion = value.appVersion
    val expiresAt = value.expiresAt
    val timeZone = value.timeZone
    val content = value.content
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, appVersion)
    val expiresAtSerializer = InstantIso8601Serializer
    output.encodeSerializableElement(descriptor, 1, expiresAtSerializer, expiresAt)
    val timeZoneSerializer = TimeZoneSerializer
    output.encodeNullableSerializableElement(descriptor, 2, timeZoneSerializer, timeZone)
    val contentSerializer = WidgetsDataContentSerializer
    // The string is boxed again so the same WidgetsDataContentSerializer that reads it in
    // deserialize also writes it.
    val boxedContent = WidgetsDataContent(content)
    output.encodeSerializableElement(descriptor, 3, contentSerializer, boxedContent)
    output.endStructure(descriptor)
  }
  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return super.typeParametersSerializers()
  }
}
