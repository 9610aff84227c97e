/*
 * Holds an order with dates, counts, a status and two lists, read from serialized data. The
 * constructor checks the required-field mask and sets status and notes to null when they were not
 * read. childSerializers supplies the serializers for the enum and list properties.
 */
package app.model;

import kotlinx.datetime.LocalDate;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class Order {
    public static final OrderCompanion Companion = new OrderCompanion();
    /**
     * The slots follow property order. Slot 4, status, comes from the Status companion, so
     * initializing this class builds the lazy Status serializer. Slot 5, lines, decodes elements
     * with RouteItemSerializer, and slot 6, notes, with PayloadSerializer.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, Status.Companion.serializer(), new ArrayListSerializer(RouteItemSerializer.INSTANCE), new ArrayListSerializer(PayloadSerializer.INSTANCE)};
    public final LocalDate startDate;
    public final LocalDate endDate;
    public final int quantity;
    public final int priority;
    public final Status status;
    public final List lines;
    public final List notes;

    public Order(int seen, LocalDate startDate, LocalDate endDate, int quantity, int priority, Status status, List lines, List notes) {
        // Every required field must have been read
        if (47 != (seen & 47)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 47, OrderSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.startDate = startDate;
        this.endDate = endDate;
        this.quantity = quantity;
        this.priority = priority;
        if ((seen & 16) == 0) {
            this.status = null;
        }
        else {
            this.status = status;
        }
        this.lines = lines;
        if ((seen & 64) == 0) {
            this.notes = null;
        }
        else {
            this.notes = notes;
        }
    }
}
