/*
 * Holds a booking read from serialized data, with all five properties required. The constructor
 * takes a bitmask of the properties that were read and rejects a record missing any of them. The
 * companion returns the matching serializer.
 */
package app.model;

import kotlinx.datetime.LocalDateTime;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class Booking {
    public static final BookingCompanion Companion = new BookingCompanion();
    /**
     * This array has one serializer slot per property, in declaration order. Only slot 3, tags, is
     * set, to a list serializer that decodes each element with CountSerializer.
     */
    public static final KSerializer[] childSerializers = {null, null, null, new ArrayListSerializer(CountSerializer.INSTANCE), null};
    public final String customerName;
    public final String reference;
    public final Range period;
    public final List tags;
    public final LocalDateTime amount;

    public Booking(int seen, String customerName, String reference, Range period, List tags, LocalDateTime amount) {
        // Every required field must have been read
        if (31 != (seen & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, BookingSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.customerName = customerName;
        this.reference = reference;
        this.period = period;
        this.tags = tags;
        this.amount = amount;
    }
}
