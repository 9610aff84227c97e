/*
 * Converts LabelWrapper values, imported as RouteNameHolderApi, to and from a one-field structure
 * whose required name element is handled by LabelSerializer. deserialize records in a mask whether
 * name was seen and passes the mask and label to the LabelWrapper constructor. serialize writes
 * the label back under the same index 0. RouteItemSerializer uses this serializer for its city and
 * country fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.model

import app.model.LabelWrapper as RouteNameHolderApi
import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RouteNameHolderSerializer : GeneratedSerializer<Any> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.trip.data.api.RouteNameHolderApi", this, 1).also { serialDescriptor ->
        serialDescriptor.addElement("name", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LabelSerializer)
    }

    override fun deserialize(decoder: Decoder): Any {
        var readNext = true
        val descriptor = this.descriptor
        val cursor = decoder.beginStructure(descriptor)

        var label: Label? = null
        var mask = 0

        while (readNext) {
            // Any index other than 0 or the end marker -1 throws UnknownFieldException, since the
            // descriptor declares only one element.
            when (val index = cursor.decodeElementIndex(descriptor)) {
                -1 -> readNext = false
                0 -> {
                    label = (cursor.decodeSerializableElement(descriptor, 0, LabelSerializer, label) as Label?)
                    // Plain assignment works like or-ing here because 0x1 is the only bit; if name
                    // never appears, label stays null and mask stays 0.
                    mask = 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        cursor.endStructure(descriptor)

        return RouteNameHolderApi(mask, label)
    }

    override fun serialize(encoder: Encoder, value: Any) {
        value as RouteNameHolderApi
        val editor = encoder.beginStructure(descriptor)
        editor.encodeSerializableElement(descriptor, 0, LabelSerializer, value.label)

        editor.endStructure(descriptor)

    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
