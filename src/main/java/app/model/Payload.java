package app.model;

import de.y_2;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import me.d_2;

@Serializable
public final class Payload {
    public static final PayloadCompanion Companion = new PayloadCompanion();
    /**
     * Slot order follows the field order; only items, at index 0, needs a list serializer of
     * Record.
     */
    public static final KSerializer[] childSerializers = {new d_2(RecordSerializer.instance, 0), null, null, null, null, null, null, null, null};
    public final List items;
    public final y_2 total;
    public final y_2 subtotal;
    public final ListWrapper shipping;
    public final y_2 tax;
    public final y_2 discount;
    public final Item shippingAddress;
    public final Booking customer;
    public final Integer orderId;

    public Payload(int seen, List items, y_2 total, y_2 subtotal, ListWrapper shipping, y_2 tax, y_2 discount, Item shippingAddress, Booking customer, Integer orderId) {
        // Every required field must have been read
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PayloadSerializer.instance.getDescriptor());
            throw null;
        }
        this.items = items;
        // An optional field whose bit is clear is set to null, so the value passed in for it is
        // ignored.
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
        // Bit 256 is the ninth field, orderId; a missing one leaves it null rather than zero.
        if ((seen & 256) == 0) {
            this.orderId = null;
        }
        else {
            this.orderId = orderId;
        }
    }
}
