// The plugin's descriptor and builtin serializers are internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model

import kotlinx.datetime.LocalDateTime as Day
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer as DaySerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps nine elements onto Payload. The element names correspond to fields as follows: documents to
 * items, departure_at to total, start_at to subtotal, flight to shipping, arrival_at to tax,
 * end_at to discount, hotel to shippingAddress, train to customer and place to orderId.
 */
public object PayloadSerializer : GeneratedSerializer<Payload> {
    override val descriptor: SerialDescriptor

    init {
        // Only documents is registered as non-optional. The other eight are marked optional, so
        // input may leave them out.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.trip.data.api.ServiceDetailApi", this, 9)
        pluginGeneratedSerialDescriptor.addElement("documents", false)
        pluginGeneratedSerialDescriptor.addElement("departure_at", true)
        pluginGeneratedSerialDescriptor.addElement("start_at", true)
        pluginGeneratedSerialDescriptor.addElement("flight", true)
        pluginGeneratedSerialDescriptor.addElement("arrival_at", true)
        pluginGeneratedSerialDescriptor.addElement("end_at", true)
        pluginGeneratedSerialDescriptor.addElement("hotel", true)
        pluginGeneratedSerialDescriptor.addElement("train", true)
        pluginGeneratedSerialDescriptor.addElement("place", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun deserialize(decoder: Decoder): Payload {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // Slot 0 of Payload.childSerializers supplies the documents list serializer, both here and
        // in serialize and childSerializers.
        val serializers = Payload.childSerializers
        var list: List<*>? = null
        var total: Day? = null
        var subtotal: Day? = null
        var shipping: ListWrapper? = null
        var tax: Day? = null
        var discount: Day? = null
        var shippingAddress: Item? = null
        var customer: Booking? = null
        var orderId: Int? = null
        // Bit n is set when element n arrives, from 1 for documents up to 0x100 for place. For
        // example, input with documents and hotel only ends with seen = 1 or 0x40 = 0x41.
        var seen = 0
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    return composite.endStructure(descriptor).let {
                        // After -1, all nine values go to Payload's constructor together with the
                        // mask; any element that was absent is still null here.
                        Payload(seen, list, total, subtotal, shipping, tax, discount, shippingAddress, customer, orderId)
                    }
                }
                0 -> {
                    // The cast is needed because the shared list serializer is wildcard-typed.
                    list = composite.decodeSerializableElement(descriptor, 0, serializers[0], list) as List<*>?
                    seen = seen or 1
                }
                1 -> {
                    // The four time fields are read with the ISO-8601 LocalDateTime serializer and
                    // accept an explicit null.
                    total = composite.decodeNullableSerializableElement(descriptor, 1, DaySerializer, total)
                    seen = seen or 2
                }
                2 -> {
                    subtotal = composite.decodeNullableSerializableElement(descriptor, 2, DaySerializer, subtotal)
                    seen = seen or 4
                }
                3 -> {
                    // The flight element is read as a ListWrapper, so it nests the legs structure.
                    shipping = composite.decodeNullableSerializableElement(descriptor, 3, ListWrapperSerializer, shipping)
                    seen = seen or 0x8
                }
                4 -> {
                    tax = composite.decodeNullableSerializableElement(descriptor, 4, DaySerializer, tax)
                    seen = seen or 0x10
                }
                5 -> {
                    discount = composite.decodeNullableSerializableElement(descriptor, 5, DaySerializer, discount)
                    seen = seen or 0x20
                }
                6 -> {
                    // The hotel element nests the three-field structure handled by ItemSerializer.
                    shippingAddress = composite.decodeNullableSerializableElement(descriptor, 6, ItemSerializer, shippingAddress)
                    seen = seen or 0x40
                }
                7 -> {
                    customer = composite.decodeNullableSerializableElement(descriptor, 7, BookingSerializer, customer)
                    seen = seen or 0x80
                }
                8 -> {
                    // The place element is read as a nullable Int.
                    orderId = composite.decodeNullableSerializableElement(descriptor, 8, IntSerializer, orderId)
                    seen = seen or 0x100
                }
                else -> {
                    // An index outside 0 to 8, other than -1, aborts with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
    }

    /**
     * The order must mirror the element indices: the list first, then eight nullable serializers
     * in the same order as the when branches above.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(Payload.childSerializers[0], DaySerializer.nullable, DaySerializer.nullable, ListWrapperSerializer.nullable, DaySerializer.nullable, DaySerializer.nullable, ItemSerializer.nullable, BookingSerializer.nullable, IntSerializer.nullable)
    }

    /**
     * Writes documents unconditionally, then each optional element only if it is non-null or the
     * encoder's shouldEncodeElementDefault asks for it.
     */
    override fun serialize(encoder: Encoder, value: Payload) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, Payload.childSerializers[0] as KSerializer<Any?>, value.items)
        // With a format that does not encode defaults, a null total is left out entirely rather
        // than written as null. So a Payload with only hotel set produces just documents and
        // hotel.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.total != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, DaySerializer, value.total)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.subtotal != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, DaySerializer, value.subtotal)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.shipping != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, ListWrapperSerializer, value.shipping)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.tax != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, DaySerializer, value.tax)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.discount != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, DaySerializer, value.discount)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.shippingAddress != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, ItemSerializer, value.shippingAddress)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.customer != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, BookingSerializer, value.customer)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.orderId != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, IntSerializer, value.orderId)
        }
        // Closing the structure must come after every element call, in index order, so the
        // elements are not written out of order.
        composite.endStructure(descriptor)
    }
}
