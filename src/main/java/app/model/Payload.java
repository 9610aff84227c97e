/*
 * Holds a payload in which only the items list is required and the other eight properties are
 * optional. The constructor first checks bit 0 of the mask. For each later property it then tests
 * that property's own bit and stores null when the property was not read, ignoring the passed
 * argument. The payload nests other model types: Record items, a ListWrapper, an Item address and
 * a Booking.
 */
package app.model;

import kotlinx.datetime.LocalDateTime;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class Payload {
    public static final PayloadCompanion Companion = new PayloadCompanion();
    /**
     * This array has nine slots in property order. Only slot 0, items, is set, to a list
     * serializer with RecordSerializer elements.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(RecordSerializer.INSTANCE), null, null, null, null, null, null, null, null};
    public final List items;
    public final LocalDateTime total;
    public final LocalDateTime subtotal;
    public final ListWrapper shipping;
    public final LocalDateTime tax;
    public final LocalDateTime discount;
    public final Item shippingAddress;
    public final Booking customer;
    public final Integer orderId;

    public Payload(int seen, List items, LocalDateTime total, LocalDateTime subtotal, ListWrapper shipping, LocalDateTime tax, LocalDateTime discount, Item shippingAddress, Booking customer, Integer orderId) {
        // Every required field must have been read
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PayloadSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.items = items;
        // Bits 1 to 8 map in order to total, subtotal, shipping, tax, discount, shippingAddress,
        // customer and orderId. For example, a seen value of 5 keeps total null and sets subtotal.
        if ((seen & 2) == 0) {
            this.total = null;
        }
        else {
            this.total = total;
        }
        if ((seen & 4) == 0) {
            this.subtotal = null;
        }
        else {
            this.subtotal = subtotal;
        }
        if ((seen & 8) == 0) {
            this.shipping = null;
        }
        else {
            this.shipping = shipping;
        }
        if ((seen & 16) == 0) {
            this.tax = null;
        }
        else {
            this.tax = tax;
        }
        if ((seen & 32) == 0) {
            this.discount = null;
        }
        else {
            this.discount = discount;
        }
        if ((seen & 64) == 0) {
            this.shippingAddress = null;
        }
        else {
            this.shippingAddress = shippingAddress;
        }
        if ((seen & 128) == 0) {
            this.customer = null;
        }
        else {
            this.customer = customer;
        }
        if ((seen & 256) == 0) {
            this.orderId = null;
        }
        else {
            this.orderId = orderId;
        }
    }
}
