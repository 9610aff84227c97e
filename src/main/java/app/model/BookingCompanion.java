/*
 * Returns the shared BookingSerializer instance used to read and write Booking values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class BookingCompanion {
    public final KSerializer serializer() {
        return BookingSerializer.INSTANCE;
    }
}
