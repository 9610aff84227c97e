/*
 * Converts Booking to and from a five-element structure for any kotlinx.serialization format. The
 * descriptor fixes each element's name and index, childSerializers supplies one serializer per
 * index, deserialize reads elements in whatever order the decoder yields them and records each one
 * in a bit set, and serialize writes all five in index order. These three parts share the same
 * index numbering. Reordering the addElement calls, the array or the when branches without
 * changing the others breaks round trips. The file-level suppression lets the code reference
 * internal library members such as StringSerializer.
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
@Suppress("UNCHECKED_CAST")
object BookingSerializer :
    GeneratedSerializer<Booking> {

    /**
     * Element indices follow the order of the addElement calls, so train_name is 0, carriages is 3
     * and departure_at_utc is 4. None of the elements is marked optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.yandex.team.app.shared.features.trip.data.api.TripTrainApi",
            this,
            5
        ).apply {
            addElement("train_name", isOptional = false)
            addElement("train_number", isOptional = false)
            addElement("departure", isOptional = false)
            addElement("carriages", isOptional = false)
            addElement("departure_at_utc", isOptional = false)
        }

    /**
     * Entry i must handle the same type as descriptor element i. Entry 3 reuses the list
     * serializer held by Booking, so encoding and decoding of that list share one instance.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            RangeSerializer,
            Booking.childSerializers[3],
            DaySerializer
        )
    }

    override fun deserialize(decoder: Decoder): Booking {
        val descriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Serialize reads the same shared array at index 3, which keeps both directions of the
        // carriages list in step.
        val serializers = Booking.childSerializers
        // Bit set of the elements read, checked by the constructor
        var flags = 0

        // Each value starts as null, so an absent key reaches the constructor as null with its bit
        // clear, and Booking decides whether that is an error.
        var customerName: String? = null
        var reference: String? = null
        var period: Range? = null
        var tags: List<Quantity>? = null
        var amount: Day? = null
        var index = 0
        var isRead = true
        // The loop runs until decodeElementIndex returns -1. If a key appears twice, the later
        // value replaces the earlier one and the bit stays set. For example, input holding only
        // train_name and carriages gives flags 0x01 or 0x08 = 0x09.
        while (isRead) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    customerName = input.decodeStringElement(descriptor, 0)
                    flags = flags or 0x01
                }

                1 -> {
                    reference = input.decodeStringElement(descriptor, 1)
                    flags = flags or 0x02
                }

                2 -> {
                    // The value read so far is passed as previousValue, so a repeated key is
                    // handed to the format together with the earlier value.
                    period = input.decodeSerializableElement(descriptor, 2, RangeSerializer, period)
                    flags = flags or 0x04
                }

                3 -> {
                    // The cast is needed because the shared array is typed KSerializer<*>.
                    tags = input.decodeSerializableElement(descriptor, 3, serializers[3], tags) as List<Quantity>?
                    flags = flags or 0x08
                }

                4 -> {
                    amount = input.decodeSerializableElement(descriptor, 4, DaySerializer, amount)
                    flags = flags or 0x10
                }

                -1 -> {
                    isRead = false
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // This call must follow the loop so the decoder can close the structure before the object
        // is built.
        input.endStructure(descriptor)

        return Booking(
            flags,
            customerName,
            reference,
            period,
            tags,
            amount
        )
    }

    /**
     * All five elements are written unconditionally and in index order, because none of them is
     * optional.
     */
    override fun serialize(encoder: Encoder, value: Booking) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.customerName)
        output.encodeStringElement(descriptor, 1, value.reference)
        output.encodeSerializableElement(descriptor, 2, RangeSerializer, value.period)
        // The cast to KSerializer<Any> lets the list be passed without naming its element type.
        output.encodeSerializableElement(descriptor, 3, Booking.childSerializers[3] as KSerializer<Any>, value.tags)
        output.encodeSerializableElement(descriptor, 4, DaySerializer, value.amount)
        output.endStructure(descriptor)
    }

    /**
     * Booking has no type parameters, so there are no argument serializers to supply.
     */
    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
