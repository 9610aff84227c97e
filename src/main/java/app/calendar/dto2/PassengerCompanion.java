package app.calendar.dto2;

/**
 * Returns the serializer for FlightRecord.
 */
public final class PassengerCompanion {
    public final ie.a_2 serializer() {
        return EventSerializer.INSTANCE;
    }
}
