package app.calendar.dto2;

/**
 * Returns the serializer for flight info.
 */
public final class FlightInfoCompanion {
    public final ie.a_2 serializer() {
        return AvatarAccountData.INSTANCE;
    }
}
