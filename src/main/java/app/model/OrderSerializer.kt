/*
 * Converts Order to and from a seven-element structure made of two ISO dates, two integers, a
 * status, a route list and a list of service details. Deserialize records each key it sees in a
 * seven-bit set and passes the bits and values to Order's constructor. Serialize writes the four
 * required elements and route every time. It writes the two optional elements only when they hold
 * a value or the encoder asks for defaults. All parts share one index numbering, which must stay
 * aligned with the addElement order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import app.model.Interval as Line
import app.model.Payload as Notes

import kotlinx.datetime.serializers.LocalDateIso8601Serializer as GapDateSerializer
import kotlinx.datetime.LocalDate as GapDate
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object OrderSerializer :
    GeneratedSerializer<Order> {

    /**
     * Only combined_status (index 4) and services_with_details (index 6) are optional. route
     * (index 5) is required even though its serializer accepts null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.yandex.team.app.shared.features.trip.data.api.TripResponseApi",
            this,
            7
        ).apply {
            addElement("gap_date_from", isOptional = false)
            addElement("gap_date_to", isOptional = false)
            addElement("trip_id", isOptional = false)
            addElement("person_id", isOptional = false)
            addElement("combined_status", isOptional = true)
            addElement("route", isOptional = false)
            addElement("services_with_details", isOptional = true)
        }

    /**
     * Entries 4 to 6 wrap Order's serializers with nullable, so a null value can be read or
     * written in those positions.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            GapDateSerializer,
            GapDateSerializer,
            IntSerializer,
            IntSerializer,
            (Order.childSerializers[4] as KSerializer<Any>).nullable,
            (Order.childSerializers[5] as KSerializer<Any>).nullable,
            (Order.childSerializers[6] as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): Order {
        val descriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = Order.childSerializers
        // Bit set of the elements read, checked by the constructor
        var flags = 0

        // Object elements start as null and the integers start as 0. Only the flags show which
        // keys actually arrived.
        var start: GapDate? = null
        var end: GapDate? = null
        var quantity = 0
        var priority = 0
        var status: Status? = null
        var lines: List<Line>? = null
        var notes: List<Notes>? = null
        var index = 0
        var isRead = true
        // For example, input without combined_status and services_with_details ends with flags
        // 0x01 | 0x02 | 0x04 | 0x08 | 0x20 = 0x2F.
        while (isRead) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    start = input.decodeSerializableElement(descriptor, 0, GapDateSerializer, start)
                    flags = flags or 0x01
                }

                1 -> {
                    end = input.decodeSerializableElement(descriptor, 1, GapDateSerializer, end)
                    flags = flags or 0x02
                }

                2 -> {
                    quantity = input.decodeIntElement(descriptor, 2)
                    flags = flags or 0x04
                }

                3 -> {
                    priority = input.decodeIntElement(descriptor, 3)
                    flags = flags or 0x08
                }

                4 -> {
                    // An explicit null in the data still sets bit 0x10, so a key that is present
                    // but null differs from an absent key in flags, even though status is null in
                    // both cases.
                    status = input.decodeNullableSerializableElement(descriptor, 4, serializers[4], status) as Status?
                    flags = flags or 0x10
                }

                5 -> {
                    // Route is decoded with the nullable variant, so a null route is accepted here
                    // and left for the constructor.
                    lines = input.decodeNullableSerializableElement(descriptor, 5, serializers[5], lines) as List<Line>?
                    flags = flags or 0x20
                }

                6 -> {
                    notes = input.decodeNullableSerializableElement(descriptor, 6, serializers[6], notes) as List<Notes>?
                    flags = flags or 0x40
                }

                -1 -> {
                    isRead = false
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        return Order(
            flags,
            start,
            end,
            quantity,
            priority,
            status,
            lines,
            notes
        )
    }

    /**
     * Elements 0 to 3 are written unconditionally in index order.
     */
    override fun serialize(encoder: Encoder, value: Order) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val companionObject = Order.Companion
        output.encodeSerializableElement(descriptor, 0, GapDateSerializer, value.startDate)
        output.encodeSerializableElement(descriptor, 1, GapDateSerializer, value.endDate)
        output.encodeIntElement(descriptor, 2, value.quantity)
        output.encodeIntElement(descriptor, 3, value.priority)
        // Optional elements are written when set or when defaults are encoded
        var local = output.shouldEncodeElementDefault(descriptor, 4)
        val serializers = Order.childSerializers
        val status = value.status
        if (local || status != null) {
            output.encodeNullableSerializableElement(descriptor, 4, Order.childSerializers[4] as KSerializer<Any>, status)
        }
        // Route has no such check, so it is written even when null.
        output.encodeNullableSerializableElement(descriptor, 5, serializers[5] as KSerializer<Any>, value.lines)
        // The same reused flag now governs services_with_details, which follows the same rule as
        // status.
        local = output.shouldEncodeElementDefault(descriptor, 6)
        val values = value.notes
        if (local || values != null) {
            output.encodeNullableSerializableElement(descriptor, 6, Order.childSerializers[6] as KSerializer<Any>, values)
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
