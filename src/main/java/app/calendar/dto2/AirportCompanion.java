/*
 * Companion of TripLeg that returns GapSerializer, the same singleton TripLeg reports missing
 * fields against.
 */
package app.calendar.dto2;

public final class AirportCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return GapSerializer.INSTANCE;
    }
}
