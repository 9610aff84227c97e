package app.calendar.dto2;

/**
 * Returns the serializer for TripLeg.
 */
public final class AirportCompanion {
    public final ie.a_2 serializer() {
        return GapSerializer.INSTANCE;
    }
}
