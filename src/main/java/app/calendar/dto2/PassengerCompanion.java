/*
 * Companion of FlightRecord returning EventSerializer, the element serializer SearchResult uses
 * for records.
 */
package app.calendar.dto2;

public final class PassengerCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return EventSerializer.INSTANCE;
    }
}
