/*
 * Converts Shipment to and from a five-element structure made of a nested Transfer, two ISO
 * date-times and two strings. Deserialize reads keys in any order, sets bits 0x01 to 0x10, and
 * passes them with the values to Shipment's constructor. Serialize writes all five elements in
 * index order. The nested element goes through TransferSerializer, which in turn nests
 * TagSerializer, so one call walks three levels of structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer as DaySerializer
import kotlinx.datetime.LocalDateTime as Day
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object ShipmentSerializer : GeneratedSerializer<Shipment> {
    /**
     * The indices run departure 0, departure_at 1, departure_at_utc 2, airline_code 3 and
     * flight_number 4, and all are required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.yandex.team.app.shared.features.trip.data.api.FlightSegmentApi",
            this,
            5
        ).apply {
            addElement("departure", isOptional = false)
            addElement("departure_at", isOptional = false)
            addElement("departure_at_utc", isOptional = false)
            addElement("airline_code", isOptional = false)
            addElement("flight_number", isOptional = false)
        }

    /**
     * Entry 0 is TransferSerializer, which matches the decode and encode calls for the nested
     * departure object.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TransferSerializer,
            DaySerializer,
            DaySerializer,
            StringSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): Shipment {
        val descriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit set of the elements read, checked by the constructor
        var flags = 0

        // Each value starts as null so that a missing key leaves its bit clear for the
        // constructor.
        var transfer: Transfer? = null
        var start: Day? = null
        var end: Day? = null
        var name: String? = null
        var code: String? = null
        var index = 0
        var isRead = true
        // For example, input missing flight_number ends with flags 0x0F, since bit 0x10 is never
        // set.
        while (isRead) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // The nested object is decoded through TransferSerializer, with the earlier
                    // value passed in case the key repeats.
                    transfer = input.decodeSerializableElement(descriptor, 0, TransferSerializer, transfer)
                    flags = flags or 0x01
                }

                1 -> {
                    start = input.decodeSerializableElement(descriptor, 1, DaySerializer, start)
                    flags = flags or 0x02
                }

                2 -> {
                    end = input.decodeSerializableElement(descriptor, 2, DaySerializer, end)
                    flags = flags or 0x04
                }

                3 -> {
                    name = input.decodeStringElement(descriptor, 3)
                    flags = flags or 0x08
                }

                4 -> {
                    code = input.decodeStringElement(descriptor, 4)
                    flags = flags or 0x10
                }

                -1 -> {
                    isRead = false
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        return Shipment(
            flags,
            transfer,
            start,
            end,
            name,
            code
        )
    }

    /**
     * The nested transfer is written first, and the remaining elements follow in index order.
     */
    override fun serialize(encoder: Encoder, value: Shipment) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, TransferSerializer, value.transfer)

        // One date-time serializer instance is reused for both elements 1 and 2.
        val serializer = DaySerializer
        val days = value.start
        output.encodeSerializableElement(descriptor, 1, serializer, days)
        output.encodeSerializableElement(descriptor, 2, serializer, value.end)
        output.encodeStringElement(descriptor, 3, value.name)
        output.encodeStringElement(descriptor, 4, value.code)

        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
