package app.calendar.dto2;

/**
 * Returns the serializer for ResponseEnvelope.
 */
public final class ItineraryCompanion {
    public final ie.a_2 serializer() {
        return AvatarCallbackKey.INSTANCE;
    }
}
