/*
 * Converts Interval values, imported as RouteItemApi, to and from a three-field structure: city
 * and country go through RouteNameHolderSerializer, and date is an ISO-8601 LocalDate that may be
 * absent or null. The descriptor fixes each field's index. deserialize reads fields in any order
 * and records which ones it saw in a mask. serialize writes begin, finish and margin under those
 * same indexes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.model

import app.model.Interval as RouteItemApi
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

object RouteItemSerializer : GeneratedSerializer<Any> {
    /**
     * The count 3 must match the addElement calls below, because deserialize switches on indexes
     * 0, 1 and 2 and serialize writes to them; the true flag makes date optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.trip.data.api.RouteItemApi", this, 3).also { serialDescriptor ->
        serialDescriptor.addElement("city", false)
        serialDescriptor.addElement("country", false)
        serialDescriptor.addElement("date", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(RouteNameHolderSerializer, RouteNameHolderSerializer, LocalDateIso8601Serializer.nullable)
    }

    override fun deserialize(decoder: Decoder): Any {
        var readNext = true
        val descriptor = this.descriptor
        val cursor = decoder.beginStructure(descriptor)
        var city: RouteNameHolderApi? = null
        var mask = 0
        var country: RouteNameHolderApi? = null
        var date: LocalDate? = null

        while (readNext) {
            // Fields arrive in any order and -1 ends the loop; each known index sets its own bit,
            // so input with only city and date yields mask 0x5.
            when (val index = cursor.decodeElementIndex(descriptor)) {
                -1 -> readNext = false
                0 -> {
                    city = cursor.decodeSerializableElement(descriptor, 0, RouteNameHolderSerializer, city) as RouteNameHolderApi?
                    mask = mask or 0x1
                }
                1 -> {
                    country = cursor.decodeSerializableElement(descriptor, 1, RouteNameHolderSerializer, country) as RouteNameHolderApi?
                    mask = mask or 0x2
                }
                2 -> {
                    // The nullable variant accepts an explicit null date, and its bit is still set
                    // in that case.
                    date = cursor.decodeNullableSerializableElement(descriptor, 2, LocalDateIso8601Serializer, date) as LocalDate?
                    mask = mask or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        cursor.endStructure(descriptor)

        // The mask goes to the Interval constructor with the three values; a field that was never
        // read stays null and keeps its bit clear.
        return RouteItemApi(mask, city, country, date)

    }

    override fun serialize(encoder: Encoder, value: Any) {
        value as RouteItemApi
        val editor = encoder.beginStructure(descriptor)
        // begin is written as city and finish as country, matching the indexes deserialize reads
        // them from.
        editor.encodeSerializableElement(descriptor, 0, RouteNameHolderSerializer, value.begin)
        editor.encodeSerializableElement(descriptor, 1, RouteNameHolderSerializer, value.finish)

        // The optional date is written when defaults are encoded or when it is set.
        if (editor.shouldEncodeElementDefault(descriptor, 2) || value.margin != null) {
            editor.encodeNullableSerializableElement(descriptor, 2, LocalDateIso8601Serializer, value.margin)
        }
        editor.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
