/*
 * Companion whose serializer() returns AvatarAccountData.INSTANCE.
 */
package app.calendar.dto2;

public final class FlightInfoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return AvatarAccountData.INSTANCE;
    }
}
