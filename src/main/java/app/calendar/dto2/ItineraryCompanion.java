/*
 * Companion of ResponseEnvelope returning AvatarCallbackKey.INSTANCE, whose descriptor the
 * envelope uses for errors.
 */
package app.calendar.dto2;

public final class ItineraryCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return AvatarCallbackKey.INSTANCE;
    }
}
